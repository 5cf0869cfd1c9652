/*
 * Supplies an unbounded wheel that cycles through 40..199. getValue adds init to the position and
 * wraps the sum by the range size of 160.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class PulseAdapter(var init:Int):WheelAdapter{
    override fun getPosition(vale: String): Int {
        return 4
    }

    override fun getMinIndex(): Int {
        return Int.MIN_VALUE
    }

    override fun getTextWithMaximumLength(): String {
        return "590"
    }

    override fun getMaxIndex(): Int {
        return Int.MAX_VALUE
    }

    override fun getValue(position: Int): String {
        // Example: init 70 at position 150 gives 220, and subtracting 160 gives 60.
        var t=position+init
        while (t<40){
            t+=160
        }
        while (t>199){
            t-=160
        }
        return t.toString()
    }
    private var initValue=0

    fun setInitValue(value: Int){
        initValue=value
    }


}
