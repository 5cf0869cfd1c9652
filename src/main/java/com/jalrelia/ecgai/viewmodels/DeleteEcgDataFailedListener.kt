/*
 * Failure callback that shows the failure message as a toast on the given activity. A null message
 * shows nothing, and the code is ignored.
 */
package com.jalrelia.ecgai.viewmodels

import android.app.Activity
import com.evvelor.baselib.utils.BaseUtils

class DeleteEcgDataFailedListener(private val activity: Activity) : (String?, Int) -> Unit {
    override fun invoke(msg: String?, code: Int) {
        msg?.let { BaseUtils.showToast(activity, it) }
    }
}
