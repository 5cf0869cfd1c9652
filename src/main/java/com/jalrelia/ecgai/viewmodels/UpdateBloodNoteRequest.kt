/*
 * Fills a Retrofit coroutine DSL that assigns blood pressure data to a member, using the header
 * and the parameter map. It logs the parameters and registers the success, completion and failure
 * handlers, all of which work on the same activity.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

internal class UpdateBloodNoteRequest(
  private val header: Map<String,String>,
  private val map: TreeMap<String, String>,
  private val listener: () -> Unit,
  private val activity: AppCompatActivity
): (RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit
{
    override fun invoke(dsl: RetrofitCoroutineDsl<RetrofitRes<String>>) {
        dsl.apply {
            api = RetrofitManager.getCommonService().assignedMemberForBpData(header,map)
            // The TreeMap keeps its keys sorted, so the log lists the pairs in key order, for
            // example "(a, 1), (b, 2)".
            LogUtils.e("updateBloodNote：请求参数："+ map.toList().joinToString())
            showFailedMsg = true
            onSuccess(UpdateBloodNoteSuccessHandler(listener, activity))
            onComplete(UpdateBloodNoteCompleteHandler)
            onFailed(UpdateBloodNoteFailedHandler(activity))
        }
    }
}
