/*
 * Holds one selectable sleep metric tile: its label, raw value, type and selection flag.
 */
package com.evvelor.jalrelia.history.sleep

data class SleepDataType(
    val name: String,
    val value: Int,
    val type: Int,
    var isSelect: Boolean = false,
)
