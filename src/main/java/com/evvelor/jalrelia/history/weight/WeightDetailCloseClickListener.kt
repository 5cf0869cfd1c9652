/*
 * Close action for the detail screen's promotional popup. It hides popup2 and reports the close to
 * the view model with the logged-in user id converted to Int. As a function type it is called as
 * WeightDetailCloseClickListener(activity)(view).
 */
package com.evvelor.jalrelia.history.weight

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evvelor.baselib.user.LoginHelper

internal class WeightDetailCloseClickListener(
    private val activity: WeightDetailActivity
) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        activity.binding.popup2.visibility = View.GONE
        activity.viewModel.detailPopupClose(LoginHelper.userId.toInt())
    }
}
