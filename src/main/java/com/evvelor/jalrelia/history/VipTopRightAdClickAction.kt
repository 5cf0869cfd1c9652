/*
 * Click handler for the top-right VIP ad image. Ad type 8 opens the invite-membership screen with
 * the ad's url, and any other type opens the url in the web view. Either way, requestBuried is
 * then called with code 30. requireActivity throws if the fragment is not attached.
 */
package com.evvelor.jalrelia.history

import androidx.appcompat.widget.AppCompatImageView
import com.evvelor.baselib.data.ad.VipTopRightAd
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil

private class VipTopRightAdClickAction(private val ad: VipTopRightAd,
                                  private val fragment: DefaultHistoryFragment): (AppCompatImageView) -> Unit {
    override fun invoke(p1: AppCompatImageView) {
        if (ad.type == 8) {
            AppNavigateUtil.navigateInviteMembershipActivity(
                fragment.requireActivity(),
                ad.url
            )
        } else {
            fragment.requireActivity().enterWebViewActivity(ad.url, "")
        }

        fragment.viewModel.requestBuried(fragment.appShareVM, 30)

    }
}
