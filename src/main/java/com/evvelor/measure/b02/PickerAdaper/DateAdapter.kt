/*
 * Supplies an endless day-of-month wheel. getValue adds init to the position and wraps the sum
 * into 1..31 in steps of 31, so the wheel always cycles through 31 days.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class DateAdapter(var init:Int):WheelAdapter{
    override fun getTextWithMaximumLength(): String {
        return "2020"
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
        // Example: init 15 at position 20 gives 35, which wraps to 4.
        var t=position+init
        while (t>31){
            t-=31
        }
        while (t<1){
            t+=31
        }
        return t.toString()
    }
    private var initValue=0

    fun setInitValue(value: Int){
        initValue=value
    }


}
