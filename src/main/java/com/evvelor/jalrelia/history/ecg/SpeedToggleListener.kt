/*
 * Steps the paper speed through 6.25, 12.5 and 25 mm/s on each tap, using a one-element counter
 * that wraps from 3 back to 1. It then recomputes lineSize from the sampling rate, width and
 * speed, and redraws.
 */
package com.evvelor.jalrelia.history.ecg

import android.widget.TextView
import com.evvelor.baselib.view.getLineSize

internal class SpeedToggleListener(
    private val counter: IntArray,
    private val activity: EcgDetailActivity
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        counter[0]++
        if(counter[0] > 3) counter[0] = 1
        activity.speed = when(counter[0]) {
            1 -> 6.25f
            2 -> 12.5f
            else -> 25.0f
        }
        activity.binding.changeSpeed.setText("${activity.speed}mm/s")
        activity.lineSize = getLineSize(activity, activity.samplingRate,  activity.width, activity.speed)
        activity.setEcgData()
    }
}
