/*
 * Shows init plus the wheel position as a year, with no wrapping, so the wheel runs in both
 * directions without limit.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class YearAdapter(var init: Int) : WheelAdapter {

    private var initValue: Int = 0

    override fun getValue(position: Int): String {
        // For example, init 2020 with position -5 shows 2015; setInitValue moves position 0 to the
        // new year.
        var x = position + init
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
