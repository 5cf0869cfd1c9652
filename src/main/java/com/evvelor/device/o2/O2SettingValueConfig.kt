/*
 * Maps oxygen device settings between raw device values and what the settings screens show: option
 * lists, string resource ids for labels, threshold choices and reminder switch defaults. Most
 * lists and labels depend on an integer model code. Several pairs must stay in step:
 * soundVibrationList supplies the values that vibrationVoiceStrId sorts into labels, screeModeList
 * matches getScreeModeStr, and the two reminder delay lists are read by shared index. Every method
 * builds a new list on each call, so callers may change a result without affecting later calls.
 */
package com.evvelor.device.o2

import com.evvelor.common.R

object O2SettingValueConfig {
    /**
     * Five volume labels from lowest to highest; these are the ids vibrationVoiceStrId returns
     * when isType is not 0.
     */
    val VOICE_DATA = intArrayOf(
        R.string.Very_Low,
        R.string.low,
        R.string.medium,
        R.string.high,
        R.string.maximum
    )
    /**
     * Five vibration labels, weakest first; vibrationVoiceStrId returns these ids only when isType
     * is 0, for models outside the 10/11/13/64/113 group, and medium is shared with the volume
     * wording.
     */
    val VIBRATION_DATA = intArrayOf(
        R.string.very_weak,
        R.string.weak,
        R.string.medium,
        R.string.strong,
        R.string.Very_Strong
    )
    /**
     * Same order as the values from screeModeList: index 0 is standard (value 0) and index 1 is
     * always on (value 2).
     */
    val LIGHT_MODE_DATA = intArrayOf(
        R.string.standard,
        R.string.always_on,
    )

    /**
     * Tip texts paired by index with LIGHT_MODE_DATA.
     */
    val SCREEN_MODE_TIPS_DATA = intArrayOf(
        R.string.standard_tip,
        R.string.always_on_tip,
    )

    /**
     * All five reminder switch defaults here are on, while the SpUtils getters fall back to false
     * for a missing key.
     */
    val SPO2_REMINDER_SWITCH_DEFAULT: Boolean = true

    val PR_REMINDER_SWITCH_DEFAULT: Boolean = true

    val MOTION_REMINDER_SWITCH_DEFAULT: Boolean = true

    val NO_VALUES_SWITCH_DEFAULT: Boolean = true

    val DEVICE_OFFLINE_SWITCH_DEFAULT: Boolean = true



    /**
     * Returns the raw levels offered for sound or vibration, and model 0 gets an empty list.
     * Models 10, 11, 13, 64 and 113 use 5, 10, 17, 22 and 35, each the top of a band in
     * vibrationVoiceStrId, so each option maps to a different label.
     */
    fun soundVibrationList(model: Int): List<Int> {
        if (model == 0) {
            return mutableListOf()
        }
        return if (model == 10 || model == 11 || model == 13 || model == 64 || model == 113) {
            mutableListOf(5, 10, 17, 22, 35)
        } else {
            // it * 20 + 20 for it = 0..4 gives 20, 40, 60, 80 and 100, again the upper ends of the
            // 1..100 bands in vibrationVoiceStrId.
            MutableList(5) {
                it * 20 + 20
            }
        }
    }

    /**
     * Sorts a raw level into a label id, and values outside every band, such as 0 or negatives,
     * give off. An isType of 0 picks strength wording (weak or strong); any other value, null
     * included, picks volume wording.
     */
    fun vibrationVoiceStrId(model: Int, values: Int, isType: Int? = null) : Int {
        return if (model == 10 || model == 11 || model == 13 || model == 64 || model == 113) {
            // Uneven bands for this model group: for example 17 falls in 11..17 and gives medium,
            // 18 gives high, and 36 is past the last band and gives off.
            when (values) {
                in 1 .. 5 -> R.string.Very_Low
                in 6 .. 10 -> R.string.low
                in 11 .. 17 -> R.string.medium
                in 18 .. 22 -> R.string.high
                in 23 .. 35 -> R.string.maximum
                else -> R.string.off
            }
        } else {
            // Equal bands 20 wide up to 100: for example 30 with isType 0 gives weak, 30 with
            // isType null gives low, and 101 gives off.
            when (values) {
                in 1 .. 20 -> if (isType == 0) R.string.very_weak else R.string.Very_Low
                in 21 .. 40 -> if (isType == 0) R.string.weak else R.string.low
                in 41 .. 60 -> R.string.medium
                in 61 .. 80 -> if (isType == 0) R.string.strong else R.string.high
                in 81 .. 100 -> if (isType == 0) R.string.Very_Strong else R.string.maximum
                else -> R.string.off
            }
        }
    }

    /**
     * Offers only 0 and 2; getScreeModeStr also maps 1 to always off, but 1 is not listed here.
     */
    fun screeModeList() : MutableList<Int> {
        return mutableListOf(0, 2)
    }

    fun getScreeModeStr(lightingMode: Int) : Int {
        // Any value other than 1 or 2, including 0 and unknown codes, shows as standard.
        return when(lightingMode){
            1 -> R.string.always_off
            2 -> R.string.always_on
            else -> R.string.standard
        }
    }

    fun screeBrightnessList() : MutableList<Int> {
        return mutableListOf(0, 1, 2)
    }

    fun screeBrightnessStrList() : MutableList<Int> {
        return mutableListOf(R.string.low, R.string.medium, R.string.high)
    }

    /**
     * Reads by index and clamps values above the last index: 0 gives low, 2 gives high, and 5 also
     * gives high. The value must not be negative, or the indexed read throws.
     */
    fun getScreenBrightnessStr(value: Int) : Int {
        val listSize = screeBrightnessStrList().size - 1
        return if (value > listSize) {
            screeBrightnessStrList().last()
        } else {
            screeBrightnessStrList()[value]
        }
    }


    /**
     * SpO2 threshold options as decimal strings. Models 29 and 65 step by 2 from 70 (70, 72 up to
     * 96, 14 entries), and models 13 and 64 step by 2 from 80 (80 up to 96, 9 entries); 97 is
     * never reached with step 2 from an even start. Other models get every integer from 80 to 95.
     */
    fun oxiThresholdList(model: Int): List<String> {
        val result = mutableListOf<String>()
        if (model == 13 || model == 29 || model == 64 || model == 65) {
            val range = if (model == 29 || model == 65) {
                70..97
            } else {
                80..97
            }
            for (i in range step 2) {
                result.add(i.toString())
            }
            return result
        }
        for (i in 80..95) {
            result.add(i.toString())
        }
        return result
    }

    /**
     * Low threshold options in steps of 5, chosen by model: 40 to 70 for 11, 25, 101 and 113; 30
     * to 60 for 20; 30 to 110 for 13, 29 and 65; 30 to 70 otherwise. Both ends are included, so
     * 40..70 gives 7 entries.
     */
    fun prLowThresholdList(model: Int): List<String> {
        val result = mutableListOf<String>()
        if (model == 11 || model == 25 || model == 101 || model == 113) {
            for (i in 40..70 step 5) {
                result.add(i.toString())
            }
        } else if (model == 20) {
            for (i in 30..60 step 5) {
                result.add(i.toString())
            }
        } else if (model == 13 || model == 29 || model == 65) {
            for (i in 30..110 step 5) {
                result.add(i.toString())
            }
        } else {
            for (i in 30..70 step 5) {
                result.add(i.toString())
            }
        }
        return result
    }


    /**
     * High threshold options in steps of 5: 70 to 220 for 11 and 113 (31 entries), 100 to 200 for
     * 20, 110 to 220 for 13, 29 and 65, and 70 to 200 otherwise. Unlike prLowThresholdList, models
     * 25 and 101 take the default range here.
     */
    fun prHighThresholdList(model: Int): List<String> {
        val result = mutableListOf<String>()

        if (model == 11 || model == 113) {
            for (i in 70..220 step 5) {
                result.add(i.toString())
            }
        } else if (model == 20) {
            for (i in 100..200 step 5) {
                result.add(i.toString())
            }
        } else if (model == 13 || model == 29 || model == 65) {
            for (i in 110..220 step 5) {
                result.add(i.toString())
            }
        } else {
            for (i in 70..200 step 5) {
                result.add(i.toString())
            }
        }
        return result
    }

    /**
     * Delays in seconds, longest first, where index i pairs with the label at index i of
     * invalidValueReminderDelayThresholdListStr; for example 180 pairs with "3 min". The trailing
     * 0 has no label, so the label list is one entry shorter.
     */
    fun invalidValueReminderDelayThresholdList(): List<Int> {
        return mutableListOf(300, 240, 180, 120, 60, 30, 0)
    }

    fun invalidValueReminderDelayThresholdListStr(): MutableList<String> {
        return mutableListOf("5 min", "4 min", "3 min", "2 min", "1 min", "30s")
    }

    /**
     * Turns a stored delay into its label. Both 0 and any value not in the list give an empty
     * string, and 0 returns before the lookup because it has no label.
     */
    fun getInvalidReminderDelayStr(deviceValue: Int) : String {
        if (deviceValue == 0) return ""
        val listValue = invalidValueReminderDelayThresholdList();
        val position = listValue.indexOf(deviceValue);
        return if (position != -1) {
            invalidValueReminderDelayThresholdListStr()[position]
        } else {
            ""
        }
    }

    /**
     * Reverses getInvalidReminderDelayStr: "1 min" is at index 4 and gives 60. selectStr must be
     * one of the six labels, because an unknown string yields index -1 and the list read throws.
     */
    fun getInvalidReminderDelay(selectStr: String) : Int {
        val position = invalidValueReminderDelayThresholdListStr().indexOf(selectStr)
        return invalidValueReminderDelayThresholdList()[position]
    }
}
