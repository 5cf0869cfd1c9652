/*
 * Configures the coroutine request that uploads an ECG text body with the file header. invoke sets
 * the API call, enables failure messages and attaches the handlers.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import okhttp3.RequestBody

class UploadEcgTxtRequest(
        private val body: RequestBody,
        private val updateTxtSuccess: (String, String) -> Unit,
        private val id: String,
        val memberId: String,
        val activity: AppCompatActivity
) : (com.evvelor.baselib.net.RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit {
    override fun invoke(p1: com.evvelor.baselib.net.RetrofitCoroutineDsl<RetrofitRes<String>>) {
        p1.setApi(
                RetrofitManager.commonService.uploadEcgTxt(
                        RetrofitManager.fileHeader(),
                        body
                )
        )
        p1.setShowFailedMsg(true)
        // id and memberId are not sent with the upload; they pass only to the success handler,
        // which gives them to the caller's callback.
        p1.onSuccess(UploadEcgTxtSuccess(updateTxtSuccess, id, memberId, activity))
        p1.onComplete(UploadEcgTxtComplete)
        p1.onFailed(UploadEcgTxtFailed(activity))
    }
}
