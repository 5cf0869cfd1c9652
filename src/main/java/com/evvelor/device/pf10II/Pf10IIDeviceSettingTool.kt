/*
 * Builds the threshold options for a PF10II model as decimal strings: oxygen from 85 to 99 in
 * steps of 1, pulse-rate low from 30 to 60 and pulse-rate high from 100 to 240, both in steps of
 * 5. Any other model gets an empty list.
 */
package com.evvelor.device.pf10II

import com.evvelor.lpble.control.BleControl

object Pf10IIDeviceSettingTool {

    /**
     * 血氧报警阈值列表
     */
    fun oxiThresholdList(model: Int): List<String> {

        val list = ArrayList<String>()
        if (BleControl.isPF10II(model)) {

            for (i in 85..99) {
                list.add(i.toString())
            }
        }
        return list
    }

    /**
     * 设置脉率低界限阈值 >= 30，步长5
     */
    fun prLowThresholdList(model: Int): List<String> {
        val list = ArrayList<String>()
        if (BleControl.isPF10II(model)) {
            for (i in 30..60 step 5) {
                list.add(i.toString())
            }
        }
        return list
    }

    /**
     * 设置脉率高界限阈值 >= 100，步长5
     */
    fun prHighThresholdList(model: Int): List<String> {
        val list = ArrayList<String>()
        if (BleControl.isPF10II(model)) {
            // This gives 29 entries, and 240 is included because 140 is a multiple of 5.
            for (i in 100..240 step 5) {
                list.add(i.toString())
            }
        }
        return list
    }
}
