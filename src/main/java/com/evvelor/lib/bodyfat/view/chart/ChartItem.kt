/*
 * Pairs a date with a numeric value for one chart entry.
 */
package com.evvelor.lib.bodyfat.view.chart

import java.util.Date

data class ChartItem(
    val date: Date,
    val value: Double
)
