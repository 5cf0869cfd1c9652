/*
 * A process-wide mutable store of the latest readings and of rolling spo2, pr and temp traces,
 * kept in companion-object fields shared by all callers. Each add method first trims its trace to
 * the last 900 entries and then appends one value, so a trace holds at most 901 samples. A value
 * that fails its threshold is stored as 0.
 */
package com.evvelor.checkpod.data

import org.apache.commons.lang3.ArrayUtils

class CkPodData {
    companion object {
        var curState: Byte = 0
        var preState: Byte = 0
        var showSpotDialog = false
        var spo2Value: Byte = 0
        var spo2WaveValue: Int = 0
        var prValue: Short = 0
        var tempValue: Short = 0
        var spo2Array = byteArrayOf()
        var spo2ByteArray = byteArrayOf()
        var prArray = shortArrayOf()
        var prByteArray = byteArrayOf()
        var tempArray = shortArrayOf()
        var tempByteArray = byteArrayOf()
        var spo2WaveArray = intArrayOf()

        /**
         * Thresholds: spo2 is kept only above 69, pr above 29 and temp above 300. For example, an
         * spo2 of 65 is stored as 0.
         */
        private val spo2Predicate = { b: Int -> b > 69 }
        private val prPredicate = { b: Int -> b > 29 }
        private val tempPredicate = { b: Int -> b > 300 }

        fun addSpo2(spo2: Byte) {
            if (spo2Array.size >= 60 * 15) {
                spo2Array = spo2Array.copyOfRange(spo2Array.size - 60 * 15, spo2Array.size)
            }
            // spo2.toInt() is signed, so byte values above 127 come out negative and are stored as
            // 0.
            spo2Array = if (spo2Predicate(spo2.toInt())) {
                ArrayUtils.add(spo2Array, spo2)
            } else {
                ArrayUtils.add(spo2Array, 0)
            }
        }

        fun addPr(pr: Short) {
            if (prArray.size >= 60 * 15) {
                prArray = prArray.copyOfRange(prArray.size - 60 * 15, prArray.size)
            }
            prArray = if (prPredicate(pr.toInt())) {
                ArrayUtils.add(prArray, pr)
            } else {
                ArrayUtils.add(prArray, 0)
            }
        }

        fun addTemp(temp: Short) {
            if (tempArray.size >= 60 * 15) {
                tempArray = tempArray.copyOfRange(tempArray.size - 60 * 15, tempArray.size)
            }
            tempArray = if (tempPredicate(temp.toInt())) {
                ArrayUtils.add(tempArray, temp)
            } else {
                ArrayUtils.add(tempArray, 0)
            }
        }

        /**
         * Resets only the spo2 and pr traces; the temp and wave arrays keep their contents.
         */
        fun clearTrace() {
            spo2Array = byteArrayOf()
            prArray = shortArrayOf()
        }

        fun addSpo2Wave(waveArray: IntArray) {
            // Appends every sample from waveArray into a newly built array; unlike the traces,
            // this one is never trimmed.
            spo2WaveArray += waveArray
        }
    }
}
