package com.evvelor.jalrelia.history

// Failures while refreshing VIP info are ignored.
internal suspend fun Throwable.refreshVipInfoErrorHandler() {
}
