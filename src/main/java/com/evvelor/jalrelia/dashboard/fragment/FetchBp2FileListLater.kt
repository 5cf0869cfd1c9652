/*
 * Waits three seconds after a measurement, sets the silent-download flag and asks the device for
 * its file list. BP3 BP-only models pass the extra argument 1; the others call without it.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.common.setBp2SilentDownload
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import kotlinx.coroutines.delay

internal suspend fun fetchBp2FileListLater(fragment: BeNewDashboardFragment) {
    delay(3000L)
    if (BleControl.isBp3OnlyBp(fragment.viewModel.model)) {
        // The flag is set before the request so the returning list event passes the
        // silent-download checks.
        setBp2SilentDownload(true)
        LpBleUtil.getFileList(fragment.appShareVM.curModel, 1)
    } else {
        setBp2SilentDownload(true)
        LpBleUtil.getFileList(fragment.appShareVM.curModel)
    }
}
