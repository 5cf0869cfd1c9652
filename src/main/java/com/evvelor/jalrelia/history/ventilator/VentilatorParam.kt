/*
 * Lists the ventilator parameters, each pairing a label string resource with a unit string
 * resource for display.
 */
package com.evvelor.jalrelia.history.ventilator

import com.evvelor.common.R

enum class VentilatorParam(val display: Int, val unit: Int) {
    SCORE(R.string.total_score, R.string.score),
    AHI(R.string.AHI, R.string.ahi_unit),
    DURATION(R.string.use_time, R.string.min),
    LAKE_95(R.string.leak_95, R.string.leak_unit),
    REMOVE_COUNT(R.string.remove_count, R.string.times)
}
