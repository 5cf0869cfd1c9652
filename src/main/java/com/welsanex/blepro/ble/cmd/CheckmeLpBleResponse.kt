/*
 * Parses Checkme replies. BleResponse splits a raw frame into status, package number and content,
 * and the other classes decode a content payload into real-time values, device information, record
 * lists or ECG samples. Each class does all its parsing in its constructor and keeps the source
 * bytes.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt
import org.json.JSONObject

object CheckmeLpBleResponse {
    /**
     * Either an answer, 0x55, ack (0 ok), ~ack, pkgNo (2), length (2), content, CRC8; or a
     * real-time upload, 0xA5, 0x5A, total length (1), content.
     */
    class BleResponse(val bytes: ByteArray) {
        /**
         * The first byte decides the layout: any head other than 0x55 is read as a real-time
         * upload.
         */
        var head: Byte = bytes[0]
        var state: Boolean = false
        var pkgNo: Int = 0
        var len: Int = 0
        var content: ByteArray = byteArrayOf()

        init {
            // An answer must be at least 7 bytes long, or copyOfRange throws.
            if (head == 0x55.toByte()) {
                state = bytes[1] == 0.toByte()
                pkgNo = bytes.copyOfRange(3, 5).toUInt()
                len = bytes.copyOfRange(5, 7).toUInt()
                // Content is taken only if the stated length fits. In a 12-byte frame, a length of
                // 4 gives bytes 7 to 10, while a length of 6 (7 + 6 > 12) gives an empty array.
                content = if (len <= 0 || 7 + len > bytes.size) byteArrayOf() else bytes.copyOfRange(7, 7 + len)
            } else {
                state = true
                // The length byte at index 2 is not read; len and content come from the array size
                // instead. A 3-byte upload therefore yields len 0 and no content.
                len = bytes.size - 3
                content = if (len <= 0) byteArrayOf() else bytes.copyOfRange(3, bytes.size)
            }
        }
    }

    /** Device information, sent as JSON text. */
    class DeviceInfo(val bytes: ByteArray) {
        /**
         * NUL characters are removed from both ends before parsing.
         */
        val json: String = String(bytes).trim('\u0000')
        var model = ""
        var hwVersion = ""
        var swVersion = ""
        var sn = ""

        /**
         * If the text is not JSON, every field stays empty. A missing key also gives an empty
         * string from optString.
         */
        init {
            try {
                val o = JSONObject(json)
                model = o.optString("Model")
                hwVersion = o.optString("HardwareVer")
                swVersion = o.optString("SoftwareVer")
                sn = o.optString("SN")
            } catch (e: Exception) {
                // not JSON: only the text is kept
            }
        }

        override fun toString(): String = "DeviceInfo(model=$model, hwVersion=$hwVersion, swVersion=$swVersion, sn=$sn)"
    }

    /**
     * Real-time upload: heart rate (2), SpO2 (1), PI (1, tenths), then ECG samples (2 each, signed).
     */
    class RtData(val bytes: ByteArray) {
        var hr: Int = if (bytes.size >= 2) bytes.copyOfRange(0, 2).toUInt() else 0
        var spo2: Int = if (bytes.size >= 3) ByteUtils.byte2UInt(bytes[2]) else 0
        /**
         * The byte is in tenths, so 25 becomes 2.5.
         */
        var pi: Float = if (bytes.size >= 4) ByteUtils.byte2UInt(bytes[3]) / 10f else 0f
        /**
         * An odd trailing byte is dropped: 9 bytes give 2 samples taken from bytes 4 to 7.
         */
        var wave: ShortArray = if (bytes.size > 4) ShortArray((bytes.size - 4) / 2) {
            ByteUtils.toSignedShort(bytes[4 + it * 2], bytes[5 + it * 2])
        } else ShortArray(0)

        override fun toString(): String = "RtData(hr=$hr, spo2=$spo2, pi=$pi, wave=${wave.size})"
    }

    /**
     * A record list file. Every record starts with its time, year (2), month, day, hour, minute,
     * second; BP records (type 0) go on with systolic (2), diastolic (1), pulse (1); ECG records
     * (type 1) with heart rate (2) and result (1).
     */
    class ListFile(val bytes: ByteArray, val type: Int) {
        /**
         * Any type other than 0 is read with the 10-byte ECG layout.
         */
        val recordSize = if (type == 0) 11 else 10
        var records: MutableList<Record> = mutableListOf()

        init {
            var i = 0
            // Only whole records are taken. For example, 25 bytes of type 0 give 2 records, and
            // the last 3 bytes are ignored.
            while (i + recordSize <= bytes.size) {
                records.add(Record(bytes.copyOfRange(i, i + recordSize), type))
                i += recordSize
            }
        }

        override fun toString(): String = "ListFile(type=$type, records=$records)"
    }

    class Record(val bytes: ByteArray, val type: Int) {
        var year = bytes.copyOfRange(0, 2).toUInt()
        var month = ByteUtils.byte2UInt(bytes[2])
        var day = ByteUtils.byte2UInt(bytes[3])
        var hour = ByteUtils.byte2UInt(bytes[4])
        var minute = ByteUtils.byte2UInt(bytes[5])
        var second = ByteUtils.byte2UInt(bytes[6])
        var sys = 0
        var dia = 0
        var pr = 0
        var hr = 0
        var result = 0

        /**
         * Fields of the other layout stay 0. A type 0 record needs 11 bytes and any other type
         * needs 10, or the reads throw.
         */
        init {
            if (type == 0) {
                sys = bytes.copyOfRange(7, 9).toUInt()
                dia = ByteUtils.byte2UInt(bytes[9])
                pr = ByteUtils.byte2UInt(bytes[10])
            } else {
                hr = bytes.copyOfRange(7, 9).toUInt()
                result = ByteUtils.byte2UInt(bytes[9])
            }
        }

        override fun toString(): String =
            "Record($year-$month-$day $hour:$minute:$second, sys=$sys, dia=$dia, pr=$pr, hr=$hr, result=$result)"
    }

    /** An ECG file: signed samples (2 each, low first). */
    class EcgFile(val bytes: ByteArray, val fileName: String, val type: Int) {
        /**
         * An odd trailing byte is dropped.
         */
        var wave: ShortArray = ShortArray(bytes.size / 2) { ByteUtils.toSignedShort(bytes[it * 2], bytes[it * 2 + 1]) }

        /**
         * Shows at most the first 16 bytes in hex.
         */
        override fun toString(): String = "EcgFile(fileName=$fileName, type=$type, size=${bytes.size}, head=${bytes.copyOfRange(0, minOf(16, bytes.size)).bytesToHex()})"
    }
}
