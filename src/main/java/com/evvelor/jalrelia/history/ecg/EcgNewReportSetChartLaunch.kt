/*
 * Shows the ECG report each time the owner reaches RESUMED. It loads the data, hides the loading
 * view and gives the adapter its header and page list, then cancels the calling scope. A pass
 * counter in finally also cancels the scope after retryTime passes, even if setup throws.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.jalrelia.db.room.EcgData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun CoroutineScope.launchSetChartWhenResumed(owner: LifecycleOwner, retryTime:Int, activity: EcgNewReportActivity, data: EcgData){
    // repeatOnLifecycle re-runs its block on each resume, so the pass count lives outside it.
    val tNow = Ref.IntRef()
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        try {
            activity.getData(data)
            delay(10)
            activity.showLoadingView(false)
            activity.binding.rv.apply {
                setItemViewCacheSize(-1)
                adapter = activity.adapter.apply {
                    setHeaderView(activity.getReportFirst(data, activity.totalPage, activity.spo2))
                    setList(activity.pdfDataList)
                }
            }
            // Stop the outer launch once the report is shown
            this@launchSetChartWhenResumed.cancel()
        } finally {
            // retryTime == -1 means retry without limit
            if(retryTime!=-1){
                tNow.element++
                if (tNow.element >= retryTime) {
                    this@launchSetChartWhenResumed.cancel()
                }
            }
        }
    }
}
