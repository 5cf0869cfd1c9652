/*
 * Deletion failure handler that reports false on _bloodOxyDelete and ignores the throwable.
 */
package com.evvelor.jalrelia.history.bloodOxy

suspend fun BloodOxyHistoryViewModel.deleteBloodOxyDataFailed(it: Throwable) {
    _bloodOxyDelete.value = false
}
