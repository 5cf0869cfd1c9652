/*
 * Sets up a delete-ECG call on the network DSL. It builds the parameter map for the id, sets the
 * API call with headers built from that same map, and registers success, completion and failure
 * callbacks.
 */
package com.jalrelia.ecgai.viewmodels

import android.app.Activity
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes

class DeleteEcgDataRequest(
    private val ecgId: String,
    private val listener: () -> Unit,
    private val activity: Activity
) : (RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit {

    override fun invoke(data: RetrofitCoroutineDsl<RetrofitRes<String>>) {
        // One map instance feeds both the header builder and the request body, so the headers come
        // from exactly the parameters that are sent.
        val deleteEcgDataMap = RequestParamBuilder.buildDeleteEcgDataMap(ecgId)
        data.api =
            RetrofitManager.commonService.deleteEcgData(
                RetrofitManager.header(deleteEcgDataMap),
                deleteEcgDataMap
            )
        // Failure messages are turned on here, and the failure listener also toasts the message
        // text.
        data.isShowFailedMsg = true
        data.onSuccess(DeleteEcgDataSuccessCallback(listener))
        data.onComplete(DeleteEcgDataCloseLoadingCallback)
        data.onFailed(DeleteEcgDataFailedListener(activity))
    }
}
