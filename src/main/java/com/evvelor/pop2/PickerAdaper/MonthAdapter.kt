/*
 * Maps unbounded wheel positions to short month names from mon, with init as the zero-based month
 * shown at position 0. getMonIndex turns a label back into that zero-based index.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class MonthAdapter(var init: Int) : WheelAdapter {

    private var initValue: Int = 0

    companion object{

        /**
         * The labels mix three- and four-letter forms, so getMonIndex needs these exact strings
         * and returns -1 for any other.
         */
        val mon = arrayOf("Jan","Feb","Mar","Apr","May","June","July","Aug","Sept","Oct","Nov","Dec")

        fun getMonIndex(s: String): Int{
            return mon.indexOf(s)
        }
    }

    override fun getValue(position: Int): String {
        // For example, init 10 with position 3 gives 13, wrapped to 1, which reads Feb.
        var index = position + init
        while (index > 11){
            index -= 12
        }
        while (index < 0){
            index += 12
        }
        return mon[index]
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
