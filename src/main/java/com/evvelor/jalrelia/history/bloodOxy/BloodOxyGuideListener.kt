/*
 * When the guide is shown, sets the centre-top guide text to the oxygen-level message and turns
 * the guide image upside down.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.evvelor.baselib.R

class BloodOxyGuideListener(private val activity: Activity) : OnGuideChangedListener {
    override fun onShowed(controller: Controller) {
        // Either view may be absent, and findViewById then returns null, so the ?. skips that
        // update instead of throwing.
        activity.findViewById<TextView>(R.id.tv_guide_view_center_top_str)?.text = activity.getString(com.evvelor.common.R.string.oxygen_level_details_updated)
        activity.findViewById<AppCompatImageView>(R.id.image)?.rotation = 180f
    }

    override fun onRemoved(controller: Controller) {
    }

}
