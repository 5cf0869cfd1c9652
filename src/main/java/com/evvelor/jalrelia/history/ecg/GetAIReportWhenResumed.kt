/*
 * While the owner is resumed, this requests an AI report on each ticker event. It cancels its
 * scope when the ticker ends or the retry count runs out.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.getAIReportWhenResumed(
    owner: LifecycleOwner,
    retryTime: Int,
    activity: EcgDetailActivity
) {
    var getReportTime = 0
    // The block restarts on every resume and is cancelled on pause, and each exit runs the finally
    // below.
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        try {
            // activity.ticker must be set before the owner first reaches RESUMED.
            val inputChannel = activity.ticker!!
            for (event in inputChannel) {
                if (activity.ecgData!=null && activity.ecgData!!.analysisState != 2 && activity.ecgData!!.serviceId > 0) {
                    activity.viewModel.getAIReport(listOf(activity.ecgData!!))
                }
            }
            this@getAIReportWhenResumed.cancel()
        } finally {
            // A retryTime of -1 allows unlimited restarts. With 3, the third exit of the block
            // cancels the scope.
            if (retryTime != -1){
                //不重试了，结束协程
                getReportTime++
                if (getReportTime >= retryTime) {
                    this@getAIReportWhenResumed.cancel()
                }
            }
        }
    }
}
