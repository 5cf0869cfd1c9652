/*
 * Error path of the launched remark request; it reports failure through _remark.
 */
package com.evvelor.jalrelia.history.temp

internal suspend fun TempHistoryViewModel.updateTempRemarkError() {
    _remark.value = false
}
