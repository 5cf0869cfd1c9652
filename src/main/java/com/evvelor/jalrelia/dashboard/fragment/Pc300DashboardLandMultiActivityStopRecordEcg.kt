/*
 * Callback for the end of an ECG save: on the main thread it clears the saving flag, hides the
 * loading view, cancels the record task and resets the record.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.lifecycle.lifecycleScope
import com.evvelor.common.R
import com.jalrelia.db.room.EcgData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class StopRecordEcg(private val activity: Pc300DashboardLandMultiActivity) :
    (EcgData?) -> Unit {

    override final fun invoke(data: EcgData?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.homeVM.isSavingData.value = false
            activity.showLoadingView(false)
            activity.cancelRecordEcgTask()
            activity.resetEcgRecord()
            // The toast appears only when a record is passed back; null skips it.
            if (data != null) {
                activity.showToast(R.string.data_saved)
            }
        }
    }
}
