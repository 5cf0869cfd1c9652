package com.evvelor.baselib.view

import android.content.Context

/**
 * Gives how many samples fit across the width. Example: 1080 px at 6.25 mm/s and 16.875 px/mm is
 * 10.24 s, which at 125 Hz is 1280 samples.
 */
fun getLineSize(
    mContext: Context,
    samplingRate: Int,
    width: Int,
    speed: Float = 6.25f
): Int {
    val pixelsPerMm: Float = getPingMuSize(mContext)
    return (width / (speed * pixelsPerMm) * samplingRate).toInt()
}

/**
 * Clamps the value to [-1, 1]. NaN passes through unchanged.
 */
fun Double.getValue(): Double {
    if (this > 1) {
        return 1.0
    }
    if (this < -1) {
        return -1.0
    }
    return this
}
