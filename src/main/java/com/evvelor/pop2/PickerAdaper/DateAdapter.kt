/*
 * Maps unbounded wheel positions to day numbers 1 to 31, offset by init so that position 0 shows
 * init.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class DateAdapter(var init: Int) : WheelAdapter {

    private var initValue: Int = 0

    override fun getValue(position: Int): String {
        // Wraps by 31; for example, init 30 and position 3 give 33, then 2. The real length of the
        // month is not considered.
        var x = position + init
        while (x > 31){
            x -= 31
        }
        while (x < 1){
            x += 31
        }
        return x.toString()
    }

    fun setInitValue(value: Int) {
        initValue = value
        init = value
    }

    override fun getMaxIndex(): Int {
        return Int.MAX_VALUE
    }

    override fun getMinIndex(): Int {
        return Int.MIN_VALUE
    }

    override fun getPosition(vale: String): Int {
        return 4
    }

    override fun getTextWithMaximumLength(): String {
        return "2020"
    }
}
