/*
 * Maps unbounded wheel positions to whole values 40 to 199, starting from init at position 0;
 * setInitValue moves that start.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class PulseAdapter(var init: Int) : WheelAdapter {

    private var initValue: Int = 0

    override fun getValue(position: Int): String {
        // The span holds 160 values, so each wrap steps by 160; for example, init 195 with
        // position 10 gives 205, then 45.
        var x = position + init
        while (x < 40){
            x += 160
        }
        while (x > 199){
            x -= 160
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
        return "590"
    }
}
