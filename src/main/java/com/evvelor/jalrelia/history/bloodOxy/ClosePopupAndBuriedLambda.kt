/*
 * Closes the popup in the view model, hides ctl11, then calls requestBuried with the shared app
 * view model and the code 14.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.view.View

class ClosePopupAndBuriedLambda(private val activity: BoDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.closePopup()
        activity.binding.ctl11.run {
            this.visibility = View.GONE
        }
        activity.viewModel.requestBuried(
            activity.appShareVM,
            14
        )
    }
}
