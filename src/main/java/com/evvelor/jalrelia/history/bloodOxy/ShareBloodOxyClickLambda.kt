/*
 * Shows the loading view, then launches the share on the activity's lifecycle scope. The catch
 * covers only these two calls, not errors thrown inside the coroutine.
 */
package com.evvelor.jalrelia.history.bloodOxy

import androidx.lifecycle.lifecycleScope
import com.jalrelia.db.room.BloodOxyData
import kotlinx.coroutines.launch

class ShareBloodOxyClickLambda(
    private val activity: BoDetailActivity,
    private val data: BloodOxyData,
    private val isSaveSpo2: Boolean
) :
    (Int) -> Unit {
    override fun invoke(isPdf: Int) {
        try {
            activity.showLoadingView(true)
            activity.lifecycleScope.launch {
                activity.shareBloodOxy(isPdf, data, isSaveSpo2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
