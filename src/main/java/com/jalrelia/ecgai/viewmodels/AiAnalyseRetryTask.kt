package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TimerTask

/**
 * Fetches the AI result once more when the server answered that the analysis is still running.
 */
class AiAnalyseRetryTask(
    private val model: AiEcgDetailsViewModel,
    private val activity: AppCompatActivity,
    private val ecgId: String,
    private val listener: (RealmAnalysisResults, Boolean) -> Unit
) : TimerTask() {
    override fun run() {
        model.getEcgAiResult(activity, ecgId, AiAnalyseResultCallback(listener))
    }
}
