/*
 * Pairs a state code with a percent value and compares instances by both.
 */
package com.evvelor.measure.data

data class BatteryInfo(val state:Int,val percent:Int)
