/*
 * Handles failed remark requests by setting _remark to false; the throwable is not used.
 */
package com.evvelor.jalrelia.history.fhr

internal fun FetalHrHistoryViewModel.onRemarkError(e: Throwable) {
    _remark.value = false
}
