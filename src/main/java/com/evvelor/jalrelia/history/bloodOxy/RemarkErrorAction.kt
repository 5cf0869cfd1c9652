/*
 * Error path for a remark request: marks the remark as failed and hides the loading view.
 */
package com.evvelor.jalrelia.history.bloodOxy

class RemarkErrorAction(
  
    private val viewModel: BloodOxyHistoryViewModel
) {
    suspend operator fun invoke(
        ex: Throwable
    ) {
        viewModel._remark.value=false
        viewModel.showLoadingView(false)
    }
}
