/*
 * Value ranges per category: six bands in each eu list and four in each us list, ordered from the
 * lowest band upward and capped at 300.
 */
@file:JvmName("BpDetailChartKt")

package com.evvelor.baselib.view

val euRangeSys = listOf(
    0 until 120,
    120 until 130,
    130 until 140,
    140 until 160,
    160 until 180,
    180..300
)

val euRangeDia = listOf(
    0 until 80,
    80 until 85,
    85 until 90,
    90 until 100,
    100 until 110,
    110..300
)

val usRangeSys = listOf(
    0 until 120,
    120 until 130,
    130 until 140,
    140..300
)

val usRangeDia = listOf(
    0 until 80,
    0 until 80,
    80 until 90,
    90..300
)
