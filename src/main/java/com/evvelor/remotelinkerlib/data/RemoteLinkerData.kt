/*
 * Keeps the latest spo2 and pr readings and their histories in a process-wide companion object.
 * addOneMember updates the current values and appends to both histories and the wave list, while
 * addLastMember and addOneEmptyMember extend only the two histories. Each history empties when it
 * reaches the cap.
 */
package com.evvelor.remotelinkerlib.data

class RemoteLinkerData {
    companion object {
        /**
         * Cap for spo2Array and prArray: 1800 entries.
         */
        private const val maxArrayNum = 30 * 60

        // Values failing these checks are stored as 0
        private val spo2Predicate = { it: Int -> it > 69 }
        private val prPredicate = { it: Int -> it > 29 }
        var spo2Value: Byte = 0
        var spo2WaveValue: Byte = 0
        var prValue: Short = 0

        var spo2Array = byteArrayOf()
        var spo2WaveArray = mutableListOf<Byte>()
        var prArray = shortArrayOf()

        var lastMemberTime: Long = 0L
        fun addSpo2(spo2: Byte) {
            // At the cap the whole history is dropped, so entry 1801 starts a new one-element
            // array.
            if (spo2Array.size == maxArrayNum) {
                spo2Array = byteArrayOf()
            }
            // For example, 65 is stored as 0 and 70 as 70.
            spo2Array += if (!spo2Predicate(spo2.toInt())) {
                0
            } else spo2
        }


        fun addPr(pr: Short) {
            if (prArray.size == maxArrayNum) {
                prArray = shortArrayOf()
            }
            prArray += if (!prPredicate(pr.toInt())) {
                0
            } else pr
        }

        /**
         * spo2WaveArray and the current values are left untouched.
         */
        fun clearTrace() {
            spo2Array = byteArrayOf()
            prArray = shortArrayOf()
            lastMemberTime = 0L
        }


        fun addSpo2Wave(waveValue: Byte): Boolean {
            return spo2WaveArray.add(waveValue)
        }

        fun addSpo2Wave(waveArray: ByteArray) {
            spo2WaveArray.addAll(waveArray.toList())
        }

        /**
         * A lastTime of 0 or below, including the default -1, keeps the old lastMemberTime.
         */
        fun addOneMember(item: RemoteLinkerWavedata, lastTime: Long = -1) {
            addSpo2(item.spo2.toByte())
            addSpo2Wave(item.spo2.toByte())
            spo2Value = item.spo2.toByte()
            spo2WaveValue = item.spo2.toByte()
            addPr(item.pr.toShort())
            prValue = item.pr.toShort()
            if (lastTime > 0) {
                lastMemberTime = lastTime
            }
        }

        /**
         * Appends a copy of each history's last entry, or 0 when that history is empty.
         */
        fun addLastMember() {
            if (prArray.isNotEmpty()) {
                addPr(prArray.last())
            } else {
                addPr(0)
            }
            if (spo2Array.isNotEmpty()) {
                addSpo2(spo2Array.last())
            } else {
                addSpo2(0)
            }
        }

        fun addOneEmptyMember() {
            addSpo2(0)
            addPr(0)
        }
    }
}
