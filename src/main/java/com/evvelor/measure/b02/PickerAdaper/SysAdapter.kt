/*
 * Supplies an unbounded wheel that cycles through 60..230. getValue adds init to the position and
 * wraps the sum by the range size of 171.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class SysAdapter(var init:Int):WheelAdapter{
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
        // Example: init 120 at position -80 gives 40, and adding 171 gives 211.
        var t=position+init
        while (t<60){
            t+=171
        }
        while (t>230){
            t-=171
        }
        return t.toString()
    }
    private var initValue=0

    fun setInitValue(value: Int){
        initValue=value
    }


}
