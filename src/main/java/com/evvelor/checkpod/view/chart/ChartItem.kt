/*
 * Holds one chart point: a date with its maximum and minimum values.
 */
package com.evvelor.checkpod.view.chart

import java.util.Date

data class ChartItem(val date: Date, val max: Float, val min: Float)
