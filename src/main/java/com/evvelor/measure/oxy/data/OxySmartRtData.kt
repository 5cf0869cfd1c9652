/*
 * Keeps process-wide live measurement state in a companion object, so every caller reads and
 * writes the same buffers. The receive method appends raw device bytes to originalArray, while
 * decoded values go into per-metric traces. SpO2, pulse rate and motion are rolling windows of the
 * latest 900 samples, and waveform and temperature values grow without limit. clearTrace resets
 * only the three rolling traces.
 */
package com.evvelor.measure.oxy.data

import com.blankj.utilcode.util.LogUtils

class OxySmartRtData {
    companion object {
        var status = 0
        var preState = 0.toByte()
        var curState = 0.toByte()

        var spo2Value: Byte = 0
        var prValue: Short = 0
        var spo2WaveValue: Byte = 0
        var vectorValue: Int = 0

        var showSpotDialog: Boolean = false

        /**
         * Allocates a new array of the old length plus the length of fs and copies both in, so
         * every call allocates. Null or empty input leaves the buffer untouched.
         */
        @Synchronized fun receive(fs: ByteArray?) {
            if (fs == null || fs.isEmpty()) return
            var tempData = ByteArray(originalArray.size + fs.size)
            System.arraycopy(originalArray, 0, tempData, 0, originalArray.size)
            System.arraycopy(fs, 0, tempData, originalArray.size, fs.size)
            originalArray = tempData
            LogUtils.e("demo original data = ${fs.joinToString(" ")}")
        }

        var originalArray = byteArrayOf()
        var spo2Array = byteArrayOf()
        var prArray = intArrayOf()
        var spo2WaveArray: MutableList<Byte> = mutableListOf()
        var vectorArray = byteArrayOf()
        var tempArray = floatArrayOf()

        fun addTemp(temp: Float) {
            // Non-positive temperatures are stored as 0f, so the trace gains exactly one entry per
            // call.
            tempArray = if (temp > 0) {
                tempArray.plus(temp)
            } else {
                tempArray.plus(0f)
            }
        }

        fun addSpo2(spo2: Byte) {
            val v: Byte = if (spo2 > 0) {
                spo2
            } else {
                0
            }

            // At 900 entries the oldest value is dropped before appending: copyOfRange(1, 900)
            // leaves 899, and plus brings it back to 900.
            spo2Array = if (spo2Array.size == 900) {
                val temp = spo2Array.copyOfRange(1, spo2Array!!.size)
                temp.plus(v)
            } else {
                spo2Array?.plus(v) ?: byteArrayOf(v)
            }

        }

        fun addVector(vector: Byte) {
            val v: Byte = if (vector > 0) {
                vector
            } else {
                0
            }

            vectorArray = if (vectorArray.size == 900) {
                val temp = vectorArray.copyOfRange(1, vectorArray!!.size)
                temp.plus(v)
            } else {
                vectorArray?.plus(v) ?: byteArrayOf(v)
            }
        }

        /**
         * Uses the same 900-sample window as addSpo2, with values at or below zero stored as 0.
         */
        fun addPr(pr: Int) {
            val v: Int = if (pr > 0) {
                pr
            } else {
                0
            }

            prArray = if (prArray.size == 900) {
                val temp = prArray.copyOfRange(1, prArray!!.size)
                temp.plus(v)
            } else {
                prArray?.plus(v) ?: intArrayOf(v)
            }
        }

        /**
         * Leaves originalArray, spo2WaveArray and tempArray as they are.
         */
        fun clearTrace() {
            spo2Array = byteArrayOf()
            prArray = intArrayOf()
            vectorArray = byteArrayOf()
        }

        /**
         * MutableList.add on this list returns true, so callers always receive true.
         */
        fun addSpo2Wave(waveValue: Byte):Boolean {
            return spo2WaveArray.add(waveValue)
        }

        fun addSpo2Wave(waveArray: ByteArray){
            spo2WaveArray.addAll(waveArray.toList())
        }

        var curStep: Int = 0
        var preStep: Int = 0
    }
}
