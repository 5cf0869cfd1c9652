/*
 * Chart point pairing sys and dis values with an epoch-millisecond time, exposed as a new Date on
 * each read.
 */
package com.evvelor.bpm.element

import java.util.Date

data class BpmChartItem(val sys: Int, val dis: Int, val time: Long) {
    val date get() = Date(time)

    override fun toString(): String = "BpChartItem(sys=$sys, dis=$dis, time=$time)"
}
