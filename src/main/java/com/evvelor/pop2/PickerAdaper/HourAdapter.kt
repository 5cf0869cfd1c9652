/*
 * Maps unbounded wheel positions onto a 12-hour dial from 1 to 12, with position 0 showing init.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class HourAdapter(var init: Int) : WheelAdapter {

    override fun getValue(position: Int): String {
        // For example, init 11 with position 2 gives 13, then 1; position -11 gives 0, then 12.
        var hour = position + init
        while (hour < 1){
            hour += 12
        }
        while (hour > 12){
            hour -= 12
        }
        return hour.toString()
    }

    override fun getMaxIndex(): Int {
        return Int.MAX_VALUE
    }

    override fun getMinIndex(): Int {
        return Int.MIN_VALUE
    }

    override fun getPosition(vale: String): Int {
        return 1
    }

    override fun getTextWithMaximumLength(): String {
        return "12"
    }
}
