/*
 * Sets up the request that assigns blood-pressure data to a member through
 * assignedMemberForBpData. The parameter map is logged when the block is applied. On success, the
 * listener runs. On completion, the loading dialog closes. On failure, the message is shown as a
 * toast.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

class BloodMemberRequestBlock(
    private val header: Map<String, String>,
    private val map: TreeMap<String, String>,
    private val listener: () -> Unit,
    private val activity: AppCompatActivity
):(RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit {
    override fun invoke(api: RetrofitCoroutineDsl<RetrofitRes<String>>) {
        api.api = RetrofitManager.getCommonService().assignedMemberForBpData(header,map)
        LogUtils.e("buildBloodMember：请求参数：${map.toList().joinToString()}")
        api.showFailedMsg = true
        api.onSuccess(BloodMemberSuccessCallback(listener,activity))
        api.onComplete(BloodMemberCloseLoadingCallback)
        api.onFailed(BloodMemberFailedCallback(activity))
    }
}
