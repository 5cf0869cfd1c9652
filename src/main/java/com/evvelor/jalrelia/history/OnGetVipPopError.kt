package com.evvelor.jalrelia.history

// Errors are ignored.
private fun BaseHistoryViewModel.onGetVipPopError(throwable: Throwable) {
}
