/*
 * Fills a Retrofit coroutine DSL so that it queries the ECG data status list with the given header
 * and body. Successful rows go to SyncBatchOnlySuccessHandler, and through it to the listener,
 * while failures become a toast.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TreeMap

internal class SyncBatchOnlyRequest(
  private val header: Map<String,String>,
  private val body: TreeMap<String, IntArray>,
  private val listener: (fileId: String, analysisResults: RealmAnalysisResults) -> Unit
): (RetrofitCoroutineDsl<RetrofitRes<List<RealmAnalysisResults>>>) -> Unit
{
    override fun invoke(dsl: RetrofitCoroutineDsl<RetrofitRes<List<RealmAnalysisResults>>>) {
        dsl.apply {
            api = RetrofitManager.getCommonService().queryEcgDataStatusList(header, body)
            // Setting this flag is a request for the DSL to surface failure messages as well as to
            // call the failure callback.
            showFailedMsg = true
            onSuccess(SyncBatchOnlySuccessHandler(listener))
            // Unlike SyncBatchRequest, no completion callback is registered here.
            onFailed(SyncBatchOnlyFailedHandler)
        }
    }
}
