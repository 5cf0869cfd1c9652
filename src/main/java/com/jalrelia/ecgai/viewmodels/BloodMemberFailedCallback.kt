/*
 * Shows the blood-pressure member failure message as a toast, but only when a message is present;
 * null shows nothing.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.utils.BaseUtils

class BloodMemberFailedCallback(
    private val activity: AppCompatActivity
):(String?,Int) -> Unit {
    override fun invoke(msg:String?,code:Int) {
        msg?.let { BaseUtils.showToast(activity, it) }
    }
}
