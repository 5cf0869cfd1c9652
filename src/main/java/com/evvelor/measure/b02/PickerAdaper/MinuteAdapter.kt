/*
 * Supplies an unbounded minute wheel. getValue adds init to the position and wraps the sum into
 * 0..59 in steps of 60.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class MinuteAdapter(var init:Int):WheelAdapter{
    override fun getTextWithMaximumLength(): String {
        return "59"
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

    override fun getValue(position: Int): String {
        // Example: init 45 at position 20 gives 65, which wraps to 5, and a sum of -61 wraps to
        // 59.
        var t=position+init
        while (t<0){
            t+=60
        }
        while (t>59){
            t-=60
        }
        return t.toString()
    }
    private var initValue=0

    fun setInitValue(value: Int){
        initValue=value
    }

}
