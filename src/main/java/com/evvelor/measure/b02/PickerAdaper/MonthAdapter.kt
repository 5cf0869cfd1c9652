/*
 * Supplies an unbounded month wheel. getValue wraps position plus init into 0..11 and returns the
 * matching name from mon, so the wheel repeats every 12 positions.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class MonthAdapter(var init:Int):WheelAdapter{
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
        // Example: init 10 at position 3 gives 13, which wraps to 1 and reads Feb.
        var t=position+init
        while (t>11){
            t-=12
        }
        while (t<0){
            t+=12
        }
        return mon[t]
    }
    private var initValue=0

    fun setInitValue(value: Int){
        initValue=value
    }


    companion object{
        val mon=arrayOf("Jan","Feb","Mar","Apr","May","June","July","Aug","Sept","Oct","Nov","Dec")
        /**
         * Returns the index of an exact, case-sensitive match in mon, or -1 when the name is not
         * in the array.
         */
        fun getMonIndex(s:String):Int{
            return mon.indexOf(s)
        }
    }

}
