/*
 * Success callback for the ECG text upload that passes id and memberId to the caller's callback
 * when the server reports success.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.utils.BaseUtils

class UploadEcgTxtSuccess(
        val updateTxtSuccess: (String, String) -> Unit,
        val id: String,
        val memberId: String,
        val activity: AppCompatActivity
) : (RetrofitRes<String>?) -> Unit {
    override fun invoke(p1: RetrofitRes<String>?) {
        if (p1 != null && p1.isSuccess()) {
            updateTxtSuccess(id, memberId)
        } else {
            // Both null and unsuccessful responses land here and toast the server message, and the
            // log line below runs in either case.
            BaseUtils.showToast(activity, p1?.msg ?: "")
        }
        LogUtils.e("uploadEcgTxt：回调参数：$p1")
    }
}
