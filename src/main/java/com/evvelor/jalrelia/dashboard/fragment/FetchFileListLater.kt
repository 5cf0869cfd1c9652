/*
 * Waits three seconds, then requests the file list with argument 1, without touching the
 * silent-download flag.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.lpble.LpBleUtil
import kotlinx.coroutines.delay

internal suspend fun fetchFileListLater(fragment: BeNewDashboardFragment) {
    delay(3000L)
    LpBleUtil.getFileList(fragment.appShareVM.curModel, 1)
}
