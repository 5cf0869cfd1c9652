/*
 * Carries an integer command code plus an optional extra value, which defaults to zero.
 */
package com.evvelor.bp.event

data class BpClickEvent(
    val cmd: Int,
    val extra: Int = 0
)
