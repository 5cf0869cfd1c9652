package com.evvelor.baselib.data

/**
 * One feedback category: its type code and the text shown.
 */
data class ProblemInfo(
    val type: Int,
    val content: String
)
