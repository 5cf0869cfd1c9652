/*
 * Finishes a silent download once a record has been saved. In the fragment's lifecycle scope, on
 * the main dispatcher, it shows the result popup with the fragment's last result code, restarts
 * the real-time task and clears the silent-download flag. With no activity attached, the popup is
 * skipped but the other two steps still run.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.lifecycle.lifecycleScope
import com.evvelor.common.setBp2SilentDownload
import com.evvelor.lpble.LpBleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class Bp2SilentFileSavedHandler(
    private val fragment: BeNewDashboardFragment
) : Function1<Any, Unit> {

    override fun invoke(data: Any) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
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
    }
}
