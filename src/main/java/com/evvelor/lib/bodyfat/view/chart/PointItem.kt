/*
 * Holds an integer android Point together with its value and date.
 */
package com.evvelor.lib.bodyfat.view.chart

import android.graphics.Point
import java.util.Date

data class PointItem(
    val point: Point,
    val value: Double,
    val date: Date
)
