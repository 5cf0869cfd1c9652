/*
 * Fills a Retrofit coroutine DSL for the batch ECG status query, using the header and body given
 * to the constructor. It also registers a success handler that stores and reports rows, an empty
 * completion callback and a failure toast.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TreeMap

internal class SyncBatchRequest(
  private val header: Map<String,String>,
  private val body: TreeMap<String, IntArray>,
  private val listener: (fileId: String, analysisResults: RealmAnalysisResults) -> Unit
): (RetrofitCoroutineDsl<RetrofitRes<List<RealmAnalysisResults>>>) -> Unit
{
    override fun invoke(dsl: RetrofitCoroutineDsl<RetrofitRes<List<RealmAnalysisResults>>>) {
        dsl.apply {
            api = RetrofitManager.getCommonService().queryEcgDataStatusList(header, body)
            showFailedMsg = true
            onSuccess(SyncBatchSuccessHandler(listener))
            // This is the only difference from SyncBatchOnlyRequest, and the callback it registers
            // does nothing.
            onComplete(SyncBatchCompleteHandler)
            onFailed(SyncBatchFailedHandler)
        }
    }
}
