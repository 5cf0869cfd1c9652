/*
 * Parses a recorded waveform buffer. The first two bytes give the version and file type, and
 * everything after a 10-byte header is cut into fixed-size points that PointData decodes.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToSignedShort

class WaveFile (
    val fileName: String,
    val bytes: ByteArray,
    ) {

    var list: MutableList<PointData> = mutableListOf()
    /**
     * These index reads throw when the buffer holds fewer than two bytes; header bytes 2–9 are
     * never read.
     */
    var fileVersion = ByteUtils.byte2UInt(bytes[0])
    var fileType = ByteUtils.byte2UInt(bytes[1])
    init {
        // 10-byte header; version 2 points are 6 bytes (with tidal volume), others 4
        var index = 10
        // Integer division drops a trailing partial point. For example, 34 bytes give (34-10)/6 =
        // 4 points at version 2 and 6 at other versions. Buffers under 10 bytes give a count of
        // zero or less, so the loop never runs.
        val num = if (fileVersion == 2) {
            (bytes.size - 10) / 6
        } else {
            (bytes.size - 10) / 4
        }
        for (i in 0 until num) {
            if (fileVersion == 2) {
                list.add(PointData(bytes.copyOfRange(index, index + 6), fileVersion))
                index += 6
            } else {
                list.add(PointData(bytes.copyOfRange(index, index + 4), fileVersion))
                index += 4
            }
        }
    }

    override fun toString(): String {
        return """
            WaveFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            list.size : ${list.size}
            list : ${list.joinToString(",")}
        """.trimIndent()
    }


    class PointData(val bytes: ByteArray, val fileVersion: Int) {
        var pressure = bytesToSignedShort(bytes[0], bytes[1])
        var flow = bytesToSignedShort(bytes[2], bytes[3])

        /**
         * Only version 2 carries bytes 4–5 as tidal volume; other versions report 0.
         */
        var tidalVolume = if (fileVersion == 2) {
            bytesToSignedShort(bytes[4], bytes[5])
        } else {
            0.toShort()
        }

        override fun toString(): String {
            // This string is not trimmed, so each point's indentation and newlines carry into
            // WaveFile's joined list.
            return """
                PointData : 
                pressure : $pressure
                flow : $flow
                tidalVolume : $tidalVolume
            """
        }
    }
}
