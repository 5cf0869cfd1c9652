/*
 * Completion callback for the member-assignment request that only writes a debug log.
 */
package com.jalrelia.ecgai.viewmodels

import com.blankj.utilcode.util.LogUtils

object SyncAssignedMemberComplete : () -> Unit {
    override fun invoke() {
        LogUtils.d("onComplete")
    }
}
