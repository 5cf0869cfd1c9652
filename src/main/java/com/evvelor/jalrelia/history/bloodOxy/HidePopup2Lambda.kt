/*
 * Hides popup2 and reports the close to the view model with the logged-in user id as an Int. The
 * image view passed in is not used.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evvelor.baselib.user.LoginHelper

class HidePopup2Lambda(private val activity: BoDetailActivity) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        activity.binding.popup2.run {
            this.visibility = View.GONE
        }
        activity.viewModel.detailPopupClose(LoginHelper.userId.toInt())
    }
}
