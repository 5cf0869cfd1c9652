/*
 * Supplies an unbounded 12-hour wheel. Position plus init wraps into 1..12, so no zero hour
 * appears.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class HourAdapter(var init:Int):WheelAdapter {
    override fun getPosition(vale: String): Int {
        return 1
    }

    override fun getMinIndex(): Int {
        return Int.MIN_VALUE
    }

    override fun getTextWithMaximumLength(): String {
        return "12"
    }

    override fun getMaxIndex(): Int {
        return Int.MAX_VALUE
    }

    override fun getValue(position: Int): String {
        // Example: position -3 with init 2 gives -1, which wraps to 11.
        var t = position+init
        while (t<1){
            t+=12
        }
        while (t>12){
            t-=12
        }
        return t.toString()
    }



}
