package com.evvelor.baselib.view

/**
 * SPO2 segment rectangle for Canvas drawing.
 */
data class Spo2Segment(
    val colorRes: Int,
    val hasTopRound: Boolean,
    val hasBottomRound: Boolean,
    val topY: Float,
    val bottomY: Float
)
