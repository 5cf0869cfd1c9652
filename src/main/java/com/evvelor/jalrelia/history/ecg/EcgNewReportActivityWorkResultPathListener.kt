/*
 * On a succeeded job, treats the "result" output as a single wave file path and charts it. It then
 * deletes the local file only when the activity's current ecgData is non-null and has a non-empty
 * file URL.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.work.WorkInfo
import java.io.File

internal class EcgNewReportActivityWorkResultPathListener(
    private val activity: EcgNewReportActivity,
    private val file: File) :
    Function1<WorkInfo?, Unit> {
    override fun invoke(workInfo: WorkInfo?) {
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            workInfo.outputData.getString("result")?.let {
                activity.er3WaveData = listOf(it)
                activity.setChart(File(it))
                // Checked after charting and at callback time, so a null record keeps the file.
                if (activity.ecgData?.fileUrl?.isNotEmpty() == true) {
                    file.delete()
                }
            }
        }
    }
}
