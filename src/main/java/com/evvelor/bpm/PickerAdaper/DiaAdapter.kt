/*
 * Supplies an endless wheel picker with values that cycle from 40 to 130, shifted by init.
 */
package com.evvelor.bpm.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class DiaAdapter(var init:Int): WheelAdapter {
    private var initValue  = 0

    fun setInitValue(value: Int) {
        initValue = value
        init = value
    }

    override fun getMaxIndex(): Int {
        return Integer.MAX_VALUE
    }

    override fun getMinIndex(): Int {
        return Integer.MIN_VALUE
    }

    override fun getPosition(vale: String): Int {
        return 4
    }

    override fun getValue(i: Int): String {
        // Wraps i + init into 40..130 in steps of 91, the size of that range; e.g. init 80 and i
        // 60 give 140, then 49.
        var posi = i + init

        while (posi < 40) {
            posi += 91
        }

        while (posi > 130){
            posi -= 91
        }
        return posi.toString()
    }

    override fun getTextWithMaximumLength(): String {
        return "509"
    }
}
