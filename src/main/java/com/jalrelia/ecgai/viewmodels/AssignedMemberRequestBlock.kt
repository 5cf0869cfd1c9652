/*
 * Sets up the request that assigns data to a member through assignedMemberForData, using the
 * header and parameter map. On success, the member, member id and icon go to the listener. On
 * completion, the loading dialog closes. On failure, the message is shown as a toast.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

class AssignedMemberRequestBlock(
    private val header: Map<String, String>,
    private val map: TreeMap<String, String>,
    private val listener: (String, String, String) -> Unit,
    private val member: String,
    private val memberId: String,
    private val icon: String,
    private val activity: AppCompatActivity
):(RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit {
    override fun invoke(api: RetrofitCoroutineDsl<RetrofitRes<String>>) {
        api.api = RetrofitManager.getCommonService().assignedMemberForData(header,map)
        LogUtils.e("updateUser：请求参数：${map.toList().joinToString()}")
        api.showFailedMsg = true
        api.onSuccess(AssignedMemberSuccessCallback(listener,member,memberId,icon,activity))
        // The completion handler is a shared singleton object, so applying this block creates no
        // extra object for it.
        api.onComplete(AssignedMemberCloseLoadingCallback)
        api.onFailed(AssignedMemberFailedCallback(activity))
    }
}
