/*
 * Event data class carrying one flag, isHomeBack, which is false by default.
 */
package com.evvelor.bpm.event

data class BackHelperEvent(
    val isHomeBack:Boolean = false
)
