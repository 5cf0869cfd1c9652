package com.evvelor.jalrelia.home

import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel

/**
 * Assumes the activity's viewModel is a BaseBleHomeViewModel; any other type makes the cast throw.
 */
suspend fun HomeActivity.loadBleFileList() {
    (viewModel as BaseBleHomeViewModel).getBleFileList(isClickAction = true)
}
