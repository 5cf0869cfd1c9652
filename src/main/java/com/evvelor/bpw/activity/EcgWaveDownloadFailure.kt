/*
 * Handles one failed ECG wave download by logging it and counting it toward the batch total,
 * calling onFinished once the shared count reaches or passes ecgDownloadCount.
 */
package com.evvelor.bpw.activity

import android.util.Log
import java.io.File
import kotlin.jvm.internal.Ref

internal class EcgWaveDownloadFailure(
    private val currentEcgDownloadCount: Ref.IntRef,
    private val ecgDownloadCount: Int,
    private val onFinished: (Int) -> Unit
) : Function2<File, Throwable, Unit> {
    override fun invoke(file: File, throwable: Throwable) {
        Log.d("BpwMain", "downloadEcgWave file $file exception")
        // The counter is shared with EcgWaveDownloadSuccess, so failures and successes add to one
        // total; e.g. with 3 downloads, 2 successes and 1 failure give onFinished(3).
        currentEcgDownloadCount.element++
        if (currentEcgDownloadCount.element >= ecgDownloadCount) {
            onFinished(currentEcgDownloadCount.element)
        }
        throwable.printStackTrace()
    }
}
