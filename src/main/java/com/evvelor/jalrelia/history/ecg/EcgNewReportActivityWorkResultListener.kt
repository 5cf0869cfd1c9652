/*
 * On a succeeded job, treats the "result" output as a single wave file path. It stores the path as
 * a one-element list, deletes the local file when the captured EcgData has a file URL, and then
 * charts the path.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.work.WorkInfo
import com.jalrelia.db.room.EcgData
import java.io.File

internal class EcgNewReportActivityWorkResultListener(
    private val activity: EcgNewReportActivity,
    private val ecgData: EcgData,
    private val file: File) :
    Function1<WorkInfo?, Unit> {
    override fun invoke(workInfo: WorkInfo?) {
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            workInfo.outputData.getString("result")?.let {
                // Wrapped as a one-element list so er3WaveData has the same shape as the JSON-list
                // results.
                activity.er3WaveData = listOf(it)
                if (ecgData.fileUrl.isNotEmpty()) {
                    file.delete()
                }
                activity.setChart(File(it))
            }
        }
    }
}
