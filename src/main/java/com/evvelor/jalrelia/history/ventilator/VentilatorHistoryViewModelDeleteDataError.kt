/*
 * Turns any delete failure into a false result for onDelete, dropping the throwable.
 */
package com.evvelor.jalrelia.history.ventilator

internal class VentilatorHistoryViewModelDeleteDataError(
    private val onDelete: (Boolean) -> Unit,
) {
    operator fun invoke(it: Throwable) {
        onDelete(false)
    }
}
