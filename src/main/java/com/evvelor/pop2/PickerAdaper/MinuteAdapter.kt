/*
 * Maps unbounded wheel positions to minutes 0 to 59, starting from init at position 0.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class MinuteAdapter(var init: Int) : WheelAdapter {

    private var initValue: Int = 0

    override fun getValue(position: Int): String {
        // For example, init 58 with position 5 gives 63, wrapped to 3; negative positions wrap
        // upward the same way.
        var min = position + init
        while (min < 0){
            min += 60
        }
        while (min > 59){
            min -= 60
        }
        return min.toString()
    }

    fun setInitValue(value: Int) {
        initValue = value
    }

    /**
     * The extreme index bounds let the wheel scroll without end, and getValue does all the
     * wrapping.
     */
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
        return "59"
    }
}
