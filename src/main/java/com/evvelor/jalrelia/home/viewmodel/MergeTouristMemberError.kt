/*
 * Suspending error handler that logs a member-creation failure and ignores the Throwable.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils

private val mergeTouristMemberError: suspend (Throwable) -> Unit = {
    LogUtils.e("创建成员失败")
}
