/*
 * Implements a delegated Int property whose every assignment recolours the belong, share and
 * delete icons and labels of BpListActivity. ObservableProperty calls afterChange only after a set
 * stores the new value, so the value passed to the constructor does not recolour anything by
 * itself. A value of 0 greys out all six views. Any other value, negatives included, makes belong
 * and share blue and delete red.
 */
package com.evvelor.jalrelia.history.bp

import android.content.res.ColorStateList
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Greys out the belong/share/delete actions while the value is 0
class ActionColorObservable(
    initValue: Int,
    private val activity: BpListActivity
) : ObservableProperty<Int>(
    initValue
) {

    /**
     * Runs on every set, even when newValue equals oldValue, because beforeChange is not
     * overridden; only newValue is read.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        with(activity) {
            binding.ivBelong.backgroundTintList = ColorStateList.valueOf(
                colorCompat(
                    when (newValue) {
                        0 -> R.color.color_9ca3af
                        else -> R.color.color_3784fb
                    }
                )
            )
            binding.tvBelong.setTextColor(
                colorCompat(
                    when (newValue) {
                        0 -> R.color.color_9ca3af
                        else -> R.color.color_3784fb
                    }
                )
            )
            binding.ivShare.backgroundTintList = ColorStateList.valueOf(
                colorCompat(
                    when (newValue) {
                        0 -> R.color.color_9ca3af
                        else -> R.color.color_3784fb
                    }
                )
            )
            binding.tvShare.setTextColor(
                colorCompat(
                    when (newValue) {
                        0 -> R.color.color_9ca3af
                        else -> R.color.color_3784fb
                    }
                )
            )
            // Delete uses red instead of blue when it is active, which sets it apart from the
            // other two actions.
            binding.ivDelete.backgroundTintList = ColorStateList.valueOf(
                colorCompat(
                    when (newValue) {
                        0 -> R.color.color_9ca3af
                        else -> R.color.color_ff2727
                    }
                )
            )
            binding.tvDelete.setTextColor(
                colorCompat(
                    when (newValue) {
                        0 -> R.color.color_9ca3af
                        else -> R.color.color_ff2727
                    }
                )
            )
        }
    }
}
