/*
 * Handles a successful AI-result response by branching on the analysis status of its body.
 * Statuses 1 and 4 pass the ECG id to the view model's ten-second timer with a poll listener. The
 * caller's listener then fires later, and only once a result with status 2 or 3 arrives. Statuses
 * 2 and 3 show a completed or not-completed dialog and call the listener at once.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TreeMap

class GetEcgAiResultSuccess(
    private val map: TreeMap<String, String>,
    private val viewModel: AiEcgDetailsViewModel,
    private val activity: AppCompatActivity,
    private val ecgId: String,
    private val listener: (RealmAnalysisResults) -> Unit
) : (RetrofitRes<RealmAnalysisResults>?) -> Unit {
    override fun invoke(data: RetrofitRes<RealmAnalysisResults>?) {
        LogUtils.e(
            "getEcgAiResult：回调参数：${map.toList().joinToString()} >>> $data"
        )
        // The when has no else branch. A status outside 1 to 4 shows nothing and never reaches the
        // listener.
        data?.data?.let { dataModel ->
            // 1 and 4 keep polling; 2 and 3 end with a result dialog
            when(dataModel.isAnalysis()) {
                // The listener is wrapped rather than passed directly, so poll results still in
                // progress are filtered out.
                1, 4 -> {
                    viewModel.show10SecondsTimer(
                        activity,
                        ecgId,
                        GetEcgAiResultPollListener(listener)
                    )
                }
                2 -> {
                    viewModel.showMessageDialog(activity, R.string.ai_analysis_complete, R.drawable.ai_analysis_success_img)
                    // The dialog is requested first, then the same result object is handed to the
                    // caller.
                    listener.invoke(dataModel)
                }
                3 -> {
                    viewModel.showMessageDialog(activity, R.string.ai_no_complete, R.drawable.ai_analysis_img)
                    listener.invoke(dataModel)
                }
            }
        } ?: run {
            // This runs when the response or its data is null, and shows the same dialog as a
            // network failure.
            viewModel.showMessageDialog(activity, R.string.unknown_net_error, R.drawable.ai_analysis_img)
        }
    }
}
