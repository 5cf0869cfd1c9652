/*
 * Event carrying a cmd code plus an optional extra value that defaults to 0.
 */
package com.evvelor.bpm.event

data class BpmClickEvent(
    val cmd: Int,
    val extra: Int = 0,
)
