/*
 * Maps unbounded wheel positions to whole values 60 to 230, starting from init at position 0.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class SysAdapter(var init: Int) : WheelAdapter {

    private var initValue: Int = 0

    override fun getValue(position: Int): String {
        // The range holds 171 values, so each wrap steps by 171; for example, init 225 with
        // position 10 gives 235, then 64. Here setInitValue leaves init unchanged.
        var x = position + init
        while (x < 60){
            x += 171
        }
        while (x > 230){
            x -= 171
        }
        return x.toString()
    }

    fun setInitValue(value: Int) {
        initValue = value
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
