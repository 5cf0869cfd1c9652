/*
 * Sets up a fetch of the ECG AI result from a header and parameter map supplied by the caller.
 * Failure messages are turned on, and the success handler forwards only completed analyses.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TreeMap

class GetEcgAiResult30Request(
    private val header: Map<String, String>,
    private val map: TreeMap<String, String>,
    private val listener: (RealmAnalysisResults) -> Unit
) : (RetrofitCoroutineDsl<RetrofitRes<RealmAnalysisResults>>) -> Unit {
    override fun invoke(data: RetrofitCoroutineDsl<RetrofitRes<RealmAnalysisResults>>) {
        data.api = RetrofitManager.commonService.getEcgAiResult(header, map)
        data.isShowFailedMsg = true
        // The map goes to the success handler only so it can be logged. No failure or completion
        // callback is registered in this request.
        data.onSuccess(GetEcgAiResult30Success(map, listener))
    }
}
