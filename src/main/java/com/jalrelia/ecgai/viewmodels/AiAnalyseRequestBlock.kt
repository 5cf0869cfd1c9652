/*
 * Sets up the request for submitting an ECG for AI analysis. The call goes to the common service's
 * aiAnalyse endpoint with the given header and sorted parameter map. The parameters are logged,
 * then the success and failure handlers are attached.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import java.util.TreeMap

class AiAnalyseRequestBlock(
    private val header: Map<String, String>,
    private val map: TreeMap<String, String>,
    private val model: AiEcgDetailsViewModel,
    private val activity: AppCompatActivity,
    private val ecgId: String,
    private val aiSubmitSuccess: (String, String) -> Unit,
    private val fileName: String,
    private val member: String,
    private val needToUploadDateTxt:()->Unit,
    private val listener: (RealmAnalysisResults, Boolean) -> Unit
):(RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit {
    override fun invoke(api: RetrofitCoroutineDsl<RetrofitRes<String>>) {
        api.api = RetrofitManager.getCommonService().aiAnalyse(header,map)
        LogUtils.e("aiAnalyse：请求参数：${map.toList().joinToString()}")
        api.showFailedMsg = true
        // Every constructor argument except the header is passed on here. The success handler uses
        // the response code to decide what happens next.
        api.onSuccess(AiAnalyseSuccessCallback(map,model,activity,ecgId, aiSubmitSuccess,fileName,member,needToUploadDateTxt,listener))
        // The failure handler needs only the activity, which it uses to show a toast.
        api.onFailed(AiAnalyseFailedCallback(activity))
    }
}
