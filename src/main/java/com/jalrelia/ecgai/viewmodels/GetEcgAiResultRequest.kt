/*
 * Sets up the main AI-result fetch from the supplied header and map, with failure messages turned
 * on. The success handler either polls again or shows a result dialog, and the failure handler
 * shows a network-error dialog.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TreeMap

class GetEcgAiResultRequest(
    private val header: Map<String, String>,
    private val map: TreeMap<String, String>,
    private val viewModel: AiEcgDetailsViewModel,
    private val activity: AppCompatActivity,
    private val ecgId: String,
    private val listener: (RealmAnalysisResults) -> Unit
) : (RetrofitCoroutineDsl<RetrofitRes<RealmAnalysisResults>>) -> Unit {

    override fun invoke(data: RetrofitCoroutineDsl<RetrofitRes<RealmAnalysisResults>>) {
        data.api = RetrofitManager.commonService.getEcgAiResult(header, map)
        data.isShowFailedMsg = true
        // The view model, activity and ECG id go to the success handler so it can call
        // show10SecondsTimer for this same ECG.
        data.onSuccess(GetEcgAiResultSuccess(map, viewModel, activity, ecgId, listener))
        data.onFailed(GetEcgAiResultFailed(viewModel, activity))
    }
}
