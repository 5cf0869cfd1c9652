/*
 * Delegated Boolean property that restyles the activity's tvStart button on every assignment: true
 * sets the stop label with color_ff2727 tint, false sets the start label with color_3784fb tint.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.res.ColorStateList
import com.evvelor.common.R
import com.evvelor.common.util.kt.colorCompat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The constructor's initial value does not trigger afterChange, so the button keeps its layout
 * style until the first assignment.
 */
private class ObservableTvStart constructor(
    initialValue: Boolean,
    private val activity: Pc300DashboardLandMultiActivity
) : ObservableProperty<Boolean>(initialValue) {

    /**
     * Runs even when the new value equals the old one, so repeated assignments simply reapply the
     * same style.
     */
    override final fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) {
            activity.binding.tvStart.text = activity.getString(R.string.stop)
            activity.binding.tvStart.backgroundTintList =
                ColorStateList.valueOf(colorCompat(activity, com.evvelor.baselib.R.color.color_ff2727))
        } else {
            activity.binding.tvStart.text = activity.getString(R.string.start)
            activity.binding.tvStart.backgroundTintList =
                ColorStateList.valueOf(colorCompat(activity, com.evvelor.baselib.R.color.color_3784fb))
        }
    }
}
