/*
 * Handles a failed delete by setting the delete-result flag to false, whatever the throwable.
 */
package com.evvelor.jalrelia.history.lipids

internal class DeleteBloodLipidsDataError(private val viewModel: LipidsHistoryViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel._bloodLipidsDelete.value = false
    }
}
