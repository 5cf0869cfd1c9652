/*
 * Builds the fixed option lists that device setting pickers offer: measurement intervals,
 * heart-rate and respiratory-rate bounds, sensitivity levels, supply cycles and temperature
 * thresholds. Each temperature list has the same number of entries in Celsius and Fahrenheit, and
 * each Fahrenheit entry is the converted Celsius one. Every call returns a new list.
 */
package com.evvelor.device.config

import com.evvelor.common.R

object SettingDataUtils {

    fun setMeasureIntervalDataByBp2w(): MutableList<Int> {
        return mutableListOf(30, 60, 90, 120)
    }

    fun setMeasureIntervalDataByBp3B(): MutableList<Int> {
        return mutableListOf(30, 60, 90)
    }

    fun setMeasureIntervalDataByPc100(): MutableList<Int> {
        return mutableListOf(5, 10, 30)
    }

    fun setMinHrTargetVibrationDataByEr1(): MutableList<String> {
        val list = mutableListOf<String>()
        // until excludes the end, so this yields 80 to 168 inclusive.
        for (i in 80 until 169){
            list.add(i.toString())
        }
        return list
    }

    fun setMaxHrTargetVibrationDataByEr1(): MutableList<String> {
        val list = mutableListOf<String>()
        for (i in 121 until 201){
            list.add(i.toString())
        }
        return list
    }

    /**
     * Returns the ints 30 to 80 inclusive; unlike the Er1 lists, these are not strings.
     */
    fun setLowHrTargetVibrationDataByEr1W(): MutableList<Int> {
        val list = mutableListOf<Int>()
        for (i in 30 until 81){
            list.add(i)
        }
        return list
    }

    fun setLowHrTargetVibrationDataByLePro(): MutableList<Int> {
        val list = mutableListOf<Int>()
        for (i in 30 until 91){
            list.add(i)
        }
        return list
    }

    /**
     * Starts at 91, right after the last value of the low list above, so the two ranges do not
     * overlap.
     */
    fun setHighHrTargetVibrationDataByLePro(): MutableList<Int> {
        val list = mutableListOf<Int>()
        for (i in 91 until 201){
            list.add(i)
        }
        return list
    }

    fun getBbClipRrLowRange(): MutableList<String>{
        val list = mutableListOf<String>()
        for (i in 15 until 41){
            list.add(i.toString())
        }
         return list
    }

    fun getBbClipRrHighRange(): MutableList<String>{
        val list = mutableListOf<String>()
        for (i in 50 until 81){
            list.add(i.toString())
        }
        return list

    }

    /**
     * Codes run from 3 down to 1, in the same order and count as the labels in
     * getBbClipLieDownWarningSensitiveRangeStr, so code 3 sits beside low.
     */
    fun getBbClipLieDownWarningSensitiveRange(): IntArray{
       return intArrayOf(3,2,1)
    }

    fun getBbClipLieDownWarningSensitiveRangeStr():IntArray{
       return intArrayOf(R.string.low,R.string.medium, R.string.high)
    }

    /**
     * Celsius steps of 0.5 from 15.0 to 32.0 and Fahrenheit steps of 0.9 from 59.0 to 89.6 give 35
     * entries each, since 0.5 °C equals 0.9 °F.
     */
    fun getBbClipTempLowRange(isCelsius:Boolean):MutableList<String>{
        val list = mutableListOf<String>()
        if (isCelsius){
            var i = 15.0
            // 0.5 is exact in binary, so the sum reaches 32.0 exactly and <= includes it.
            while (i <= 32){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.5
            }
        } else {
            var i = 59.0
            // 0.9 is not exact in binary, so the running sum drifts; the half-step margin keeps
            // 89.6 in the list and stops before 90.5.
            while (i < 89.6 + 0.9 / 2){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.9
            }
        }
        return list
    }

    /**
     * Gives 23 entries in either unit: 32.0 to 43.0 °C or 89.6 to 109.4 °F.
     */
    fun getBbClipTempHighRange(isCelsius: Boolean): MutableList<String>{
        val list = mutableListOf<String>()
        if (isCelsius){
            var i = 32.0
            while (i <= 43){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.5
            }
        } else {
            var i = 89.6
            while (i < 109.4 + 0.9 / 2){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.9
            }
        }
        return list
    }

    fun getVentilatorSupplyCycleDayRange(type:Int): Pair<List<Int>,Int> {
        val list = mutableListOf<Int>(30,60,90,180,360)
        // Type 0 presets 30 from the list, and any other type presets 180.
        val preset = if (type==0) 30 else 180
        return Pair(list,preset)
    }

    /**
     * Gives 13 entries either way: 30.0 to 36.0 °C or 86.0 to 96.8 °F, using the same half-step
     * bound.
     */
    fun getT31TempLowRange(isCelsius:Boolean):MutableList<String>{
        val list = mutableListOf<String>()
        if (isCelsius){
            var i = 30.0
            while (i <= 36){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.5
            }
        } else {
            var i = 86.0
            while (i < 96.8 + 0.9 / 2){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.9
            }
        }
        return list
    }

    /**
     * Gives 27 entries: 37.0 to 50.0 °C or 98.6 to 122.0 °F.
     */
    fun getT31TempHighRange(isCelsius: Boolean): MutableList<String>{
        val list = mutableListOf<String>()
        if (isCelsius){
            var i = 37.0
            while (i <= 50){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.5
            }
        } else {
            var i = 98.6
            while (i < 122.0 + 0.9 / 2){
                val data = String.format("%.1f",i)
                list.add(data)
                i += 0.9
            }
        }
        return list
    }

}
