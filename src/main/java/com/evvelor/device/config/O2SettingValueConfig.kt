/*
 * Maps numeric device setting values to string resource ids and builds the per-model option lists
 * for setting pickers. The list functions and label functions work in pairs: a value picked from a
 * list such as soundVibrationList is passed back to its matching lookup, such as
 * vibrationVoiceStrId, to get a label. Model numbers that are not named fall to each when's else
 * branch. Nothing is kept between calls, and every list function builds a new list.
 */
package com.evvelor.device.config

import com.evvelor.common.R

object O2SettingValueConfig {
    val VOICE_DATA = intArrayOf(R.string.Very_Low, R.string.low, R.string.medium, R.string.high, R.string.maximum)
    val VIBRATION_DATA = intArrayOf(R.string.very_weak, R.string.weak, R.string.medium, R.string.strong, R.string.Very_Strong)
    val LIGHT_MODE_DATA = intArrayOf(R.string.standard, R.string.always_on)
    /**
     * Holds one hint per entry of LIGHT_MODE_DATA, in the same order.
     */
    val SCREEN_MODE_TIPS_DATA = intArrayOf(R.string.standard_tip, R.string.always_on_tip)
    val SPO2_REMINDER_SWITCH_DEFAULT = true

    fun soundVibrationList(model: Int): List<Int> {
        // Model 0 gets no levels at all, so a picker built from this list is empty.
        if (model == 0) return mutableListOf()

        return when (model) {
            // These five values are the upper bounds of the ranges vibrationVoiceStrId uses for
            // the same models, so each level gets its own label; for example, 17 gives medium.
            10, 11, 13, 64, 113 -> mutableListOf(5, 10, 17, 22, 35)
            else -> {
                val volume = mutableListOf<Int>()
                for (i in 0 until 5) {
                    // Yields 20, 40, 60, 80 and 100, each the top of one 20-wide band in
                    // vibrationVoiceStrId.
                    volume.add(20 + 20 * i)
                }
                volume
            }
        }
    }

    /**
     * Matches by range rather than by exact value, so values between steps still get a label,
     * while 0 and out-of-range values get off. For example, 30 with isType 0 gives weak, and with
     * null gives low.
     */
    fun vibrationVoiceStrId(model: Int, values: Int, isType: Int? = null): Int {
        when (model) {
            10, 11, 13, 64, 113 -> {
                return when (values) {
                    in 1..5 -> R.string.Very_Low
                    in 6..10 -> R.string.low
                    in 11..17 -> R.string.medium
                    in 18..22 -> R.string.high
                    in 23..35 -> R.string.maximum
                    else -> R.string.off
                }
            }
            else -> {
              // isType == 0 selects the vibration wording, anything else the volume wording
              val id = when (values) {
                  in 1..20 -> if (isType == 0) R.string.very_weak else R.string.Very_Low
                  in 21..40 -> if (isType == 0) R.string.weak else R.string.low
                  in 41..60 -> R.string.medium
                  in 61..80 -> if (isType == 0) R.string.strong else R.string.high
                  in 81..100 -> if (isType == 0) R.string.Very_Strong else R.string.maximum
                  else -> R.string.off

              }
                return id
            }
        }
    }

    fun screeModeList():List<Int>{
        return mutableListOf(0,2)
    }

    /**
     * Any value other than 1 or 2, including 0, is shown as standard.
     */
    fun getScreeModeStr(lightingMode: Int):Int{
        return when(lightingMode){
            1->{
                R.string.always_off
            }
            2->{
                R.string.always_on
            }
            else->{
                R.string.standard
            }
        }

    }
    fun screeBrightnessList():List<Int>{
        return mutableListOf(0,1,2)
    }
    fun screeBrightnessStrList():List<Int>{
        return mutableListOf( R.string.low,R.string.medium, R.string.high,)
    }

    /**
     * Values past the last index are clamped to the last label, so 5 shows high; 0, 1 and 2 map to
     * low, medium and high.
     */
    fun getScreenBrightnessStr(value: Int):Int{
        val screeBrightnessStrList = screeBrightnessStrList()
        if (value>screeBrightnessStrList.size-1){
            return screeBrightnessStrList.last()
        }
       return screeBrightnessStrList[value]
    }

    /**
     * until excludes 98, so the stepped lists end at 96 (80, 82 ... 96 gives nine entries), while
     * the default list holds every integer from 80 to 95.
     */
    fun oxiThresholdList(model: Int): List<String> {
       val list = mutableListOf<String>()
        when(model){
            13,64->{
                for (i in 80 until 98 step 2){
                    list.add(i.toString())
                }
            }
            29,65,199->{
                for (i in 70 until 98 step 2){
                    list.add(i.toString())
                }
            }
            else->{
                for (i in 80 until 96){
                    list.add(i.toString())
                }
            }
        }
        return list
    }

    /**
     * Ranges are inclusive in steps of 5; for example, the default gives 30, 35 ... 70, which is
     * seven entries.
     */
    fun prLowThresholdList(model: Int):MutableList<String>{
        val list = mutableListOf<String>()
        when(model){
            11, 25,101, 113->{
                for (i in 40..70 step 5){
                    list.add(i.toString())
                }
            }
            13,29,65,199->{
                for (i in 30..110 step 5){
                    list.add(i.toString())
                }
            }
            20->{
                for (i in 30..60 step 5){
                    list.add(i.toString())
                }
            }
            else->{
                for (i in 30..70 step 5){
                    list.add(i.toString())
                }
            }
        }
        return list
    }

    fun prHighThresholdList(model: Int):MutableList<String>{
        val list = mutableListOf<String>()
        when(model){
            11-> {
                for (i in 70..220 step 5) {
                    list.add(i.toString())
                }
            }
            20->{
                for (i in 100..200 step 5) {
                    list.add(i.toString())
                }
            }
            113->{
                for (i in 70..220 step 5) {
                    list.add(i.toString())
                }
            }
            13,29,65,199->{
                for (i in 110..220 step 5) {
                    list.add(i.toString())
                }
            }
            else->{
                for (i in 70..200 step 5) {
                    list.add(i.toString())
                }
            }
        }
        return list

    }

    /**
     * Delays are in seconds, longest first; the trailing 0 has no label, since the string list
     * holds six entries to this list's seven.
     */
    fun invalidValueReminderDelayThresholdList():MutableList<Int>{
        val list = mutableListOf<Int>(300,240,180,120,60,30,0)
        return list
    }

    /**
     * Label i names delay i of invalidValueReminderDelayThresholdList, so "5 min" pairs with 300.
     */
    fun invalidValueReminderDelayThresholdListStr():MutableList<String>{
        val list = mutableListOf<String>("5 min","4 min","3 min","2 min","1 min","30s")
        return list
    }

    fun getInvalidReminderDelayStr(deviceValue:Int):String{
        // 0 has no label, so it returns an empty string before any lookup.
        if (deviceValue==0) return ""
        val invalidValueReminderDelayThresholdList = invalidValueReminderDelayThresholdList()
        val indexOf = invalidValueReminderDelayThresholdList.indexOf(deviceValue)
        // A value not in the list, such as 45, also yields an empty string.
        return if (indexOf!=-1) invalidValueReminderDelayThresholdListStr()[indexOf] else ""
    }

    /**
     * Reverses getInvalidReminderDelayStr by finding the label's index and returning the seconds
     * at that index, so "30s" gives 30.
     */
    fun getInvalidReminderDelay(selectStr:String):Int{
        val indexOf = invalidValueReminderDelayThresholdListStr().indexOf(selectStr)
        return invalidValueReminderDelayThresholdList()[indexOf]
    }
}
