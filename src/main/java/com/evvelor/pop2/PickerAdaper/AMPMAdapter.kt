/*
 * Supplies a two-entry AM/PM wheel whose index range is shifted by the constructor argument, so
 * either label can sit at index 0. getValue, getPosition and the min and max indices all follow
 * the same init choice.
 */
package com.evvelor.pop2.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class AMPMAdapter(private val init: Int) : WheelAdapter {

    private var initValue: Int = 0

    private var maxI: Int = 0
    private var minI: Int = 0

    /**
     * An init of 1 gives indices -1 to 0, so index 0 shows PM; any other value gives 0 to 1, with
     * AM at index 0.
     */
    init {
        if (init == 1){
            maxI = 0
            minI = -1
        }else{
            maxI = 1
            minI = 0
        }
    }

    override fun getValue(position: Int): String {
        return if (init == 0){
            if (position == 0){
                "AM"
            }else if (position == 1){
                "PM"
            }else{
                ""
            }
        }else{
            if (position == -1){
                "AM"
            }else if (position == 0){
                "PM"
            }else{
                ""
            }
        }
    }

    fun setInitValue(value: Int) {
        initValue = value
    }

    override fun getMaxIndex(): Int {
        return maxI
    }

    override fun getMinIndex(): Int {
        return minI
    }

    /**
     * Any string other than AM, including an empty one, maps to the PM index.
     */
    override fun getPosition(vale: String): Int {
        return if (vale == "AM")
            minI
        else
            maxI
    }

    override fun getTextWithMaximumLength(): String {
        return "AM"
    }
}
