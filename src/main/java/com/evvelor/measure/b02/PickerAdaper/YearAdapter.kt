/*
 * Supplies an unbounded year wheel with no wrapping. Each position shows init plus the position as
 * a plain integer.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class YearAdapter(var init:Int):WheelAdapter{
    override fun getPosition(vale: String): Int {
        return 4
    }

    override fun getMinIndex(): Int {
        return Int.MIN_VALUE
    }

    override fun getTextWithMaximumLength(): String {
        return "2020"
    }

    override fun getMaxIndex(): Int {
        return Int.MAX_VALUE
    }

    override fun getValue(position: Int): String {
        // Example: init 2000 at position -5 shows 1995, and position 0 shows init itself.
        return (position+init).toString()
    }
    private var initValue=0

    fun setInitValue(value: Int){
        initValue=value
    }


}
