/*
 * Hides the loading view once a distribution reports back, whatever the result, null included.
 */
package com.evvelor.jalrelia.history.bp

internal class HideLoadingOnDistribution(
    private val model: BPHistoryViewModel
) : Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        model.showLoadingView(false)
    }
}
