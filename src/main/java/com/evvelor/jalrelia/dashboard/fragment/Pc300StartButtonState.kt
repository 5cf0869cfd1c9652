/*
 * Backs a Boolean property with ObservableProperty so that each assignment restyles the fragment's
 * start button: true shows the stop text, false the start text, each with its own background tint.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.res.ColorStateList

import com.evvelor.common.R
import com.evvelor.common.util.kt.colorCompat

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class Pc300StartButtonState(
    initialValue: Boolean,
    private val fragment: Pc300DashboardFragment
) : ObservableProperty<Boolean>(initialValue) {
    /**
     * Runs after every assignment, even one that repeats the value, so text and tint are
     * re-applied; requireContext throws if the fragment has no context by then.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        if (newValue) {
            fragment.binding.tvStart.text = fragment.getString(R.string.stop)
            fragment.binding.tvStart.backgroundTintList = ColorStateList.valueOf(
                fragment.requireContext().colorCompat(com.evvelor.baselib.R.color.color_ff2727)
            )
        } else {
            fragment.binding.tvStart.text = fragment.getString(R.string.start)
            fragment.binding.tvStart.backgroundTintList = ColorStateList.valueOf(
                fragment.requireContext().colorCompat(com.evvelor.baselib.R.color.color_3784fb)
            )
        }
    }
}
