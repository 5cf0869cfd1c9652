/*
 * Jump action for the promotional popup: opens the ad's jumpUrl through enterWebViewActivity, with
 * an empty string as the second argument.
 */
package com.evvelor.jalrelia.history.weight

import android.widget.TextView
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.mvvm.web.enterWebViewActivity

internal class WeightDetailJumpClickListener(
    private val activity: WeightDetailActivity,
    private val info: DetailAdInfo
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        activity.enterWebViewActivity(info.jumpUrl, "")
    }
}
