/*
 * Builds the failure callback for one file in a batch wave download. It still counts the file, so
 * the batch can finish even when downloads fail.
 */
package com.evvelor.bpw.fragment

import android.util.Log
import kotlin.jvm.internal.Ref
import java.io.File

internal fun downloadEcgWaveError(
    currentEcgDownloadCount: Ref.IntRef,
    ecgDownloadCount: Int,
    onFinished: (Int) -> Unit
): (File, Throwable) -> Unit = { file, t ->
    Log.d("BpwEcgFragment", "downloadEcgWave file " + file + " exception")
    currentEcgDownloadCount.element++
    if (currentEcgDownloadCount.element >= ecgDownloadCount) {
        onFinished(currentEcgDownloadCount.element)
    }
    t.printStackTrace()
    Unit
}
