/*
 * Handles the response of the batch status query by saving each finished or failed analysis to
 * Realm and reporting it to the listener. Nothing happens for a null result, an unsuccessful
 * response or a null data list.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.utils.LogUtils

internal class SyncBatchOnlySuccessHandler(
  private val listener: (fileId: String, analysisResults: RealmAnalysisResults) -> Unit
) : (RetrofitRes<List<RealmAnalysisResults>>?) -> Unit
{
  override fun invoke(result: RetrofitRes<List<RealmAnalysisResults>>?) {
    if (result != null) {
      if (result.isSuccess()) {
        LogUtils.e("批量查询分析结果成功：${result.data}")
        val datas: List<RealmAnalysisResults>? = result.data
        datas?.let {
          datas.forEach {
            // Only rows whose status equals DONE or ERROR are stored and reported; a row with any
            // other status is skipped without a call.
            when (it.isAnalysis()) {
              AnalysisStatusCode.DONE.value -> {
                // The row is saved before the listener runs, so the listener already sees the
                // stored result. A null fileId is passed on as an empty string.
                AiResultRealmDao.addAnalysisResults(it)
                listener(it.fileId ?: "", it)
              }
              AnalysisStatusCode.ERROR.value ->{
                AiResultRealmDao.addAnalysisResults(it)
                listener(it.fileId ?: "", it)
              }
            }
          }
        }
      }
    }
  }
}
