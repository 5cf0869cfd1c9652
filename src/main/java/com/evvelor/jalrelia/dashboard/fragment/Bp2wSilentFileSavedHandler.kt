/*
 * Ends a silent BP2W file save: the coroutine on the main thread logs, shows the measure-complete
 * dialog with the fragment's result code and the saved data, then restarts real-time reading and
 * clears the silent-download flag.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.setBp2SilentDownload
import com.evvelor.lpble.LpBleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class Bp2wSilentFileSavedHandler(
    private val fragment: BeNewDashboardFragment
) : Function1<Any, Unit> {

    override fun invoke(data: Any) {
        // Main-thread launch as in Bp2SilentFileSavedHandler; the log, dialog, task restart and
        // silent-download reset run in that order.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            LogUtils.d("保存结束")
            fragment.activity?.let {
                fragment.showMeasureCompleteDialog(
                    fragment.measureResultCode,
                    data,
                    it,
                    false
                )
            }
            // The model is read when the coroutine runs, not when the handler was built, so the
            // current device at that moment is the one restarted.
            LpBleUtil.startRtTask(fragment.appShareVM.curModel)
            setBp2SilentDownload(false)
        }
    }
}
