/*
 * Event data class carrying only an integer cmd code.
 */
package com.evvelor.bpm.event

data class HintEvent(
    val cmd: Int
)
