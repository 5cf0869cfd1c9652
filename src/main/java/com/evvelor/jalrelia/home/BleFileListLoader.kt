package com.evvelor.jalrelia.home

import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel

/**
 * Assumes the activity's viewModel is a BaseBleHomeViewModel; any other type makes the cast throw.
 */
suspend fun HomeActivity.loadBleFileList() {
    (viewModel as BaseBleHomeViewModel).getBleFileList(isClickAction = true)
}

/** The manual download asked for from the home screen: the activity's view model loads the list. */
suspend fun BaseBleHomeViewModel.onClickBleLink(activity: HomeActivity) {
    activity.loadBleFileList()
}
