/*
 * Close callback for the history ad popup: it dismisses the popup, then calls requestBuried with
 * code 8.
 */
package com.evvelor.jalrelia.history

import com.evvelor.baselib.xpopup.HistoryAdPopup

private class HistoryAdCloseAction(private val popup: HistoryAdPopup,
                              private val fragment: DefaultHistoryFragment): () -> Unit {
    override fun invoke() {
        popup.dismiss()
        fragment.viewModel.requestBuried(fragment.appShareVM, 8)
    }
}
