/*
 * Holds a named event with two integer values, a time flag and a maximum.
 */
package com.evvelor.jalrelia.health.activity

data class Event(
    val name: String,
    val value1: Int,
    val value2: Int,
    var isTime: Boolean = false,
    var max: Int = 0
)
