/*
 * Tap callback for the history ad popup: it opens jumpUrl through enterWebViewActivity with an
 * empty second argument, calls requestBuried with code 9, and then dismisses the popup.
 */
package com.evvelor.jalrelia.history

import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.xpopup.HistoryAdPopup

private class HistoryAdJumpAction(private val activity: FragmentActivity,
                                  private val jumpUrl: String,
                                  private val fragment: DefaultHistoryFragment,
                                  private val popup: HistoryAdPopup): () -> Unit {
    override fun invoke() {
        activity.enterWebViewActivity(jumpUrl, "")
        fragment.viewModel.requestBuried(fragment.appShareVM, 9)
        popup.dismiss()
    }
}
