/*
 * Closes the loading dialog when the blood-pressure member request completes.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.utils.BaseUtils

object BloodMemberCloseLoadingCallback : () -> Unit {
    override fun invoke() {
        BaseUtils.closeLoadingDialog()
    }
}
