/*
 * Failure callback for the ECG note update that toasts the error message in the activity.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.utils.BaseUtils

class UpdateEcgNoteFailed(val activity: AppCompatActivity) : (String?, Int) -> Unit {
    override fun invoke(p1: String?, p2: Int) {
        BaseUtils.showToast(activity, p1!!)
    }
}
