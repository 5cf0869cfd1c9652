/*
 * Keeps live oximeter readings in shared companion state: SpO2 and pulse-rate trend arrays capped
 * at 900 samples, plus a growing SpO2 waveform list. Once a trend array is full, each add drops
 * its oldest sample, then appends the value, or 0 if the value fails its threshold, so the trend
 * keeps one entry per sample received.
 */
package com.evvelor.lib.oxysmart.data

import org.apache.commons.lang3.ArrayUtils

class OxySmartData {
    companion object {
        var showSpotDialog = false;

        // 设备状态
        var preState: Byte = 0
        var curState: Byte = 0

        /**
         * 血氧趋势数据 用于血氧波形表现
         */
        var spo2Array = ByteArray(0)
        var spo2Value: Byte = 0

        /**
         * 脉率趋势数据 用于脉率波形表现
         */
        var prArray = ShortArray(0)
        var prValue: Short = 0

        /**
         * 血氧波形数据
         */
        var spo2WaveArray = mutableListOf<Byte>()
        var spo2WaveValue: Byte = 0

        /**
         * 血氧大于69为有效数据 长度最多900
         */
        private val spo2Predicate: (Int) -> Boolean = {
            it > 69
        }

        /**
         * 添加血氧数据
         * 在趋势文件中是标尺符合范围时才添加数据，不然全为0，趋势遍历时会出错
         */
        fun addSpo2(spo2: Byte) {
            // Drops the oldest sample first, so the array never goes past 900; ArrayUtils returns
            // a new array on each call.
            if (spo2Array.size == 900) {
                spo2Array = ArrayUtils.remove(spo2Array, 0)
            }
            // Byte is signed, so readings above 127 are negative and stored as 0; 97 is kept and
            // 65 becomes 0.
            if (spo2Predicate(spo2.toInt())) {
                spo2Array = ArrayUtils.add(spo2Array, spo2)
            } else {
                spo2Array = ArrayUtils.add(spo2Array, 0)
            }
        }

        /**
         * 脉率大于29为有效数据 长度最多900
         */
        private val prPredicate: (Int) -> Boolean = {
            it > 29
        }

        /**
         * 添加脉率数据
         * 在趋势文件中是标尺符合范围时才添加数据，不然全为0，趋势遍历时会出错
         */
        fun addPr(pr: Short) {
            if (prArray.size == 900) {
                prArray = ArrayUtils.remove(prArray, 0)
            }
            // A pulse rate of 30 or more is kept; 29 or less becomes 0.
            if (prPredicate(pr.toInt())) {
                prArray = ArrayUtils.add(prArray, pr)
            } else {
                prArray = ArrayUtils.add(prArray, 0)
            }
        }

        fun clearTrace() {
            // Only the trend arrays are reset; the waveform list and the current values stay as
            // they are.
            spo2Array = ByteArray(0)
            prArray = ShortArray(0)
        }

        /**
         * 血氧波形数据添加值
         */
        fun addSpo2Wave(waveValue: Byte): Boolean {
            return spo2WaveArray.add(waveValue)
        }

        /**
         * 血氧波形数据添加整组数据
         */
        fun addSpo2Wave(waveArray: ByteArray) {
            spo2WaveArray.addAll(waveArray.toList())
        }
    }
}
