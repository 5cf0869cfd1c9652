/*
 * Failure callback for the ECG text upload that toasts the message and ignores the error code.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.utils.BaseUtils

class UploadEcgTxtFailed(
        val activity: AppCompatActivity
) : (String?, Int) -> Unit {
    override fun invoke(p1: String?, p2: Int) {
        BaseUtils.showToast(activity, p1!!)
    }
}
