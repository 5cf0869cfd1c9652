/*
 * Carries one integer command value as an immutable data class with value-based equality.
 */
package com.evvelor.measure.b02

data class HintEvent(val cmd:Int)
