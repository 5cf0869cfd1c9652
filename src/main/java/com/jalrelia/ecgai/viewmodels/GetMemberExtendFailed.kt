/*
 * Failure callback for the member-extend fetch that only logs the code and error text.
 */
package com.jalrelia.ecgai.viewmodels

import com.blankj.utilcode.util.LogUtils

object GetMemberExtendFailed : (String?, Int) -> Unit {
    override fun invoke(error: String?, code: Int) {
        LogUtils.e("失败$code, $error")
    }
}
