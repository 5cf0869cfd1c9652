/*
 * Success handler for the AI-result fetch. It logs the request parameters with the response, then
 * passes the result on only when its analysis status is 2.
 */
package com.jalrelia.ecgai.viewmodels

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TreeMap

class GetEcgAiResult30Success(
    private val map: TreeMap<String, String>,
    private val listener: (RealmAnalysisResults) -> Unit
) : (RetrofitRes<RealmAnalysisResults>?) -> Unit {
    override fun invoke(data: RetrofitRes<RealmAnalysisResults>?) {
        LogUtils.e(
                "getEcgAiResult30：回调参数：${map.toList().joinToString()} >>> $data"
        )
        // A null response, a null body or any status other than 2 is dropped without calling the
        // listener.
        data?.data?.let { dataList ->
            if (dataList.isAnalysis() == 2) {
                listener.invoke(dataList)
            }
        }
    }
}
