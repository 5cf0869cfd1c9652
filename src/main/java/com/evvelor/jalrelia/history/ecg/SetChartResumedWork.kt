package com.evvelor.jalrelia.history.ecg

import com.evvelor.baselib.view.getLineSize
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class SetChartResumedWork(
    private val launchScope: CoroutineScope,
    private val retryTime: Int,
    private val retryCount: IntArray,
    private val activity: EcgDetailActivity,
    private val file: File
) {
    suspend operator fun invoke() {
        try {
            val loaded = withContext(Dispatchers.IO) {
                SetChartLoader(activity, file)()
            }
            // A failed load draws nothing and leaves the scope running, so a later resume can
            // try again while attempts remain.
            if (!loaded) return
            activity.lineSize = getLineSize(activity, activity.samplingRate, activity.width, activity.speed)
            activity.showLoadingView(false)
            activity.setEcgData()
            // Cancelling the launch scope ends repeatOnLifecycle, so a successful load is not
            // repeated on the next resume.
            launchScope.cancel()
        } finally {
            // A retryTime of -1 means unlimited attempts
            if(retryTime != -1) {
                // The finally block runs after success, failure or cancellation, so every attempt
                // counts, including one cut short by leaving RESUMED.
                retryCount[0]++
                if(retryCount[0] >= retryTime) {
                    // Once retryTime attempts have been made, stop re-running on later resumes.
                    launchScope.cancel()
                }
            }
        }
    }
}
