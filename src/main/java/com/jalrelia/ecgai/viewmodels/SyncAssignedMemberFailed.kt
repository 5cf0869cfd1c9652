/*
 * Failure callback for member assignment that shows a short toast of the code, then the message.
 */
package com.jalrelia.ecgai.viewmodels

import com.blankj.utilcode.util.ToastUtils

object SyncAssignedMemberFailed : (String?, Int) -> Unit {
    override fun invoke(p1: String?, p2: Int) {
        ToastUtils.showShort("$p2, $p1")
    }
}
