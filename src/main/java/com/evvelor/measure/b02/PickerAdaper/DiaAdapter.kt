/*
 * Supplies an unbounded wheel of integers that cycles through 40..130. getValue adds init to the
 * position and wraps by the range size of 91.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class DiaAdapter(var init:Int):WheelAdapter{
    override fun getPosition(vale: String): Int {
        return 4
    }

    override fun getMinIndex(): Int {
        return Int.MIN_VALUE
    }

    override fun getTextWithMaximumLength(): String {
        return "509"
    }

    override fun getMaxIndex(): Int {
        return Int.MAX_VALUE
    }

    override fun getValue(position: Int): String {
        // Example: init 80 at position -50 gives 30, and adding 91 gives 121.
        var t=position+init
        while (t<40){
            t+=91
        }
        while (t>130){
            t-=91
        }
        return t.toString()
    }
    private var initValue=0

    fun setInitValue(value: Int){
        initValue=value
    }


}
