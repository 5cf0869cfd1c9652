/*
 * Parses a ventilator parameter file's raw bytes into a header version, a file type and a list of
 * point records. The first two header bytes are read into fields, then the init block slices
 * everything after a 10-byte header into 40-byte chunks. Each chunk becomes a PointData holding
 * twelve two-byte values.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToSignedShort

class ParaFile (val fileName: String, val bytes: ByteArray) {

    var fileVersion = ByteUtils.byte2UInt(bytes[0])
    var fileType = ByteUtils.byte2UInt(bytes[1])
    /**
     * Must stay declared above the init block, because property initializers and init blocks run
     * in source order.
     */
    var list = mutableListOf<PointData>()

    init{
        // 10-byte header followed by 40-byte point records
        var start = 10
        // Integer division drops a trailing partial record: 95 bytes gives (95 - 10) / 40 = 2
        // records, and the last 5 bytes are ignored.
        for (i in 0 until (bytes.size - 10) / 40) {
            list.add(PointData(bytes.copyOfRange(start, start + 40)))
            start += 40
        }
    }

    override fun toString(): String {
        return """
            ParaFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            list.size : ${list.size}
            list : ${list.joinToString(",")}
        """.trimIndent()
    }

    class PointData (val bytes: ByteArray) {
        /**
         * Only bytes 0 to 23 of each 40-byte record are decoded; the remaining 16 are kept in
         * bytes but not read.
         */
        var pressure = bytes[0].bytesToSignedShort(bytes[1])
        var ipap = bytes[2].bytesToSignedShort(bytes[3])
        var epap = bytes[4].bytesToSignedShort(bytes[5])
        var vt = bytes[6].bytesToSignedShort(bytes[7])
        var mv = bytes[8].bytesToSignedShort(bytes[9])
        var leak = bytes[10].bytesToSignedShort(bytes[11])
        var rr = bytes[12].bytesToSignedShort(bytes[13])
        var ti = bytes[14].bytesToSignedShort(bytes[15])
        var ie = bytes[16].bytesToSignedShort(bytes[17])
        var spo2 = bytes[18].bytesToSignedShort(bytes[19])
        var pr = bytes[20].bytesToSignedShort(bytes[21])
        var hr = bytes[22].bytesToSignedShort(bytes[23])

        override fun toString(): String {
            return """
                PointData : 
                pressure : $pressure
                ipap : $ipap
                epap : $epap
                vt : $vt
                mv : $mv
                leak : $leak
                rr : $rr
                ti : $ti
                ie : $ie
                spo2 : $spo2
                pr : $pr
                hr : $hr
            """
        }
    }
}
