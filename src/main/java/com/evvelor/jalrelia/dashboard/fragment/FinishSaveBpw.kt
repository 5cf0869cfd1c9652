/*
 * Runs the same finishing steps as Bp2SilentFileSavedHandler, but directly on the calling thread
 * instead of in a coroutine: a result popup if an activity is attached, then a real-time restart
 * and a flag clear.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.common.setBp2SilentDownload
import com.evvelor.lpble.LpBleUtil

internal fun finishSaveBpw(fragment: BeNewDashboardFragment, data: Any) {
    fragment.activity?.let {
        fragment.showMeasureCompleteDialog(
            fragment.measureResultCode,
            data,
            it,
            false
        )
    }
    LpBleUtil.startRtTask(fragment.appShareVM.curModel)
    setBp2SilentDownload(false)
}
