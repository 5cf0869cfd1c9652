/*
 * Maps a two-position wheel to the strings AM and PM. The constructor argument picks the position
 * pair: init 0 gives positions 0 (AM) and 1 (PM), and init 1 gives -1 and 0. The init block stores
 * the bounds, and getValue and getPosition translate between positions and labels using the same
 * init.
 */
package com.evvelor.measure.b02.PickerAdaper

import com.super_rabbit.wheel_picker.WheelAdapter

class AMPMAdapter(private var init:Int):WheelAdapter{
    companion object{
        var minI=0
        var maxI=0
    }
    init{
        // with init 1 the wheel positions are -1 (AM) and 0 (PM)
        if (init==1){
            // These bounds go into companion fields, which getMinIndex and getMaxIndex read back.
            maxI=0
            minI=-1
        }else{
            maxI=1
            minI=0
        }
    }
    override fun getPosition(vale: String): Int {
        if (vale=="AM"){
            return if (init==0) 0 else -1
        }
        // Any string other than AM is treated as PM.
        return if (init==0) 1 else 0
    }

    override fun getMinIndex(): Int {
        return minI
    }

    override fun getMaxIndex(): Int {

        return maxI
    }

    override fun getTextWithMaximumLength(): String {
        return "AM"
    }

    override fun getValue(position: Int): String {
        if (init==0){
            if (position==0){
                return "AM"
            }else if (position==1){
                return "PM"
            }
        }else{
            if (position==-1){
                return "AM"
            }else if (position==0){
                return "PM"
            }
        }
        // Positions outside the chosen pair give an empty string.
        return ""
    }
    private var initValue=0
    fun setInitValue(value: Int){
        initValue=value

    }
}
