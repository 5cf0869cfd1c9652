/*
 * Builds a coroutine block that retries loading and drawing the ECG file each time the owner
 * reaches RESUMED.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.io.File
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
internal fun SetChartResumedLauncher(
    owner: LifecycleOwner,
    retryTime: Int,
    activity: EcgDetailActivity,
    file: File
): suspend CoroutineScope.() -> Unit = launch@ {
    // The counter is created once per launch, so it counts attempts across resumes.
    val retryCount = intArrayOf(0)
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        SetChartResumedWork(this@launch, retryTime, retryCount, activity, file)()
    }
}
