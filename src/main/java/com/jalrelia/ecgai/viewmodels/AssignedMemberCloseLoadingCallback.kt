/*
 * Closes the loading dialog when the member assignment request completes.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.utils.BaseUtils

object AssignedMemberCloseLoadingCallback : () -> Unit {
    override fun invoke() {
        BaseUtils.closeLoadingDialog()
    }
}
