/*
 * Holds one sleep record: date and time strings, spo2, and count.
 */
package com.zalrinix.o2smart.bean

class SleepDataDto(var date: String, var time: String, var spo2: Double, var number: Int)
