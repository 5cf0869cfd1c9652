/*
 * Preset y-axis tick lists; each ascends and ends at 100 but starts at a different lower bound.
 */
package com.evvelor.baselib.data.bloodOxy

enum class OxyYAxisValue(val yValue: IntArray) {
    Y_0_100(intArrayOf(0, 25, 50, 75, 100)),
    Y_35_100(intArrayOf(35, 50, 70, 90, 100)),
    Y_50_100(intArrayOf(50, 70, 90, 100)),
    Y_70_100(intArrayOf(70, 80, 90, 100))
}
