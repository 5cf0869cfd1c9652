/*
 * Configures the coroutine request that sends an ECG note update with a header and sorted
 * parameter map built by the caller. invoke sets the API call, logs the parameters, turns on
 * failure messages and attaches the success, complete and failed handlers.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

class UpdateEcgNoteRequest(
        private val header: Map<String, String>,
        private val requestParams: TreeMap<String, String>,
        private val listener: () -> Unit,
        val activity: AppCompatActivity
) : (RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit {
    override fun invoke(p1: RetrofitCoroutineDsl<RetrofitRes<String>>) {
        p1.setApi(RetrofitManager.commonService.assignedMemberForData(header, requestParams))
        // Because TreeMap keeps its keys sorted, the logged pairs appear in key order.
        LogUtils.e("updateNote：请求参数：${requestParams.toList().joinToString()}")
        p1.setShowFailedMsg(true)
        p1.onSuccess(UpdateEcgNoteSuccessHandler(listener, activity))
        p1.onComplete(UpdateEcgNoteCompleteHandler)
        p1.onFailed(UpdateEcgNoteFailed(activity))
    }
}
