/*
 * Reports a failed remote deletion by setting _bloodSugarDelete to false.
 */
package com.evvelor.jalrelia.history.glu

suspend fun GlucoseHistoryViewModel.deleteBloodSugarDataError(it: Throwable) {
    _bloodSugarDelete.value = false
}
