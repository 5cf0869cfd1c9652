/*
 * WorkManager observer that acts only on a succeeded job. It parses the "result" output as a JSON
 * list of strings, stores the list on the activity and charts the second entry as a wave file
 * path. After charting, it deletes the local file when the activity's current record has a
 * non-empty file URL.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.work.WorkInfo
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File

internal class EcgNewReportActivityWorkResultJsonFileListener(
    private val activity: EcgNewReportActivity,
    private val file: File,
) : Function1<WorkInfo?, Unit> {
    override fun invoke(workInfo: WorkInfo?) {
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            // Running, failed or cancelled states are ignored, and so is a missing "result" key.
            workInfo.outputData.getString("result")?.let {
                val gson =
                    GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                val er3Out: List<String>? =
                    gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
                er3Out?.apply {
                    activity.er3WaveData = this@apply
                    // Needs at least two entries, because index 1 holds the path to chart.
                    activity.er3WaveData[1]?.let { _dataPath ->
                        activity.setChart(File(_dataPath))
                    }
                    // ecgData is read from the activity when the callback runs, so a null record
                    // leaves the file in place.
                    if (activity.ecgData?.fileUrl?.isNotEmpty() == true) {
                        file.delete()
                    }
                }
            }
        }
    }
}
