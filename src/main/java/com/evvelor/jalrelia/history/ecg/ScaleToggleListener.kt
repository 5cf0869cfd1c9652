/*
 * Steps the wave scale through 0.5, 1.0 and 2.0 on each tap, shows it and redraws the list.
 */
package com.evvelor.jalrelia.history.ecg

import android.widget.TextView

internal class ScaleToggleListener(
    private val counter: IntArray,
    private val activity: EcgDetailActivity
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        // The shared counter wraps from 3 back to 1, so a fresh counter at 0 gives 0.5 first.
        counter[0]++
        if(counter[0] > 3) counter[0] = 1
        activity.scale = when(counter[0]) {
            1 -> 0.5f
            2 -> 1.0f
            else -> 2.0f
        }
        activity.binding.changeField.setText("x ${activity.scale}")
        // Every item gets the new scale before one full refresh.
        activity.adapter.data.forEach {
            it.scale = activity.scale
        }
        activity.adapter.notifyDataSetChanged()
    }
}
