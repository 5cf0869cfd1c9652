/*
 * Reports a failed remark update by setting _remark to false, ignoring error.
 */
package com.evvelor.jalrelia.history.bp

class UpdateBpDataRemarkErrorBlock(private val viewModel: BPHistoryViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel._remark.value = false
    }

}
