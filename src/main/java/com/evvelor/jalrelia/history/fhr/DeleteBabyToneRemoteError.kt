/*
 * Handles a failed remote deletion by ignoring the throwable and setting the delete flag to false.
 */
package com.evvelor.jalrelia.history.fhr

class DeleteBabyToneRemoteError(val viewModel: FetalHrHistoryViewModel) {
    operator fun invoke(e: Throwable) {
        viewModel._fetalHrDelete.value = false
    }

}
