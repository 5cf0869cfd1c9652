package com.evvelor.jalrelia.history

// 广告检查失败时忽略错误
internal suspend fun BaseHistoryViewModel.onCheckAdError(e: Throwable) {

}
