/*
 * WorkManager observer that acts only on a succeeded job. It parses the "result" output as a JSON
 * list of strings and stores the list on the activity. It deletes the local file when the EcgData
 * captured at construction has a non-empty file URL, and then charts the entry at index 1 as a
 * wave file path.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.work.WorkInfo
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.EcgData
import java.io.File

internal class EcgNewReportActivityWorkResultJsonListener(
    private val activity: EcgNewReportActivity,
    private val ecgData: EcgData,
    private val file: File,
) : Function1<WorkInfo?, Unit> {
    override fun invoke(workInfo: WorkInfo?) {
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            // Non-succeeded states and a missing "result" key leave the activity untouched.
            workInfo.outputData.getString("result")?.let {
                val gson =
                    GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                val er3Out: List<String>? =
                    gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
                er3Out?.apply {
                    activity.er3WaveData = this
                    // The file URL check uses the constructor's EcgData, not the activity's
                    // current record, and deletion happens before charting.
                    if (ecgData.fileUrl.isNotEmpty()) {
                        file.delete()
                    }
                    // Needs at least two entries, because index 1 holds the path to chart.
                    this[1]?.let { _dataPath ->
                        activity.setChart(File(_dataPath))
                    }
                }
            }
        }
    }
}
