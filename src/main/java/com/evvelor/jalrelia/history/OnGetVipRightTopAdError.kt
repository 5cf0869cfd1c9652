package com.evvelor.jalrelia.history

// Errors are ignored.
private fun BaseHistoryViewModel.onGetVipRightTopAdError(throwable: Throwable) {
}
