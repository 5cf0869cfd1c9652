/*
 * Parses a byte array into a 32-byte header, which holds the start time, duration and interval,
 * followed by 4-byte Record entries. Header fields are read as the properties initialize, and the
 * init block then cuts the remaining bytes into records.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.toLong
import com.welsanex.blepro.utils.toUInt
import java.util.Date

class BbsmP1RecordFile(val bytes: ByteArray) {
   var fileVersion: Int = ByteUtils.byte2UInt(bytes[0])
   var fileType: Int = ByteUtils.byte2UInt(bytes[1])
   var deviceModel = bytes.copyOfRange(8, 10).toUInt()
   /**
    * Adjusted the same way as event timestamps: the raw value minus the time zone offset divided
    * by 1000, giving seconds, as toString shows.
    */
   var timestamp = bytes.copyOfRange(10, 14).toLong() - DateUtil.getTimeZoneOffset() / 1000
   var duration = bytes.copyOfRange(14, 18).toUInt()
   var interval = ByteUtils.byte2UInt(bytes[18])
   var records: MutableList<Record> = mutableListOf()
   var crc32: Int = bytes.copyOfRange(28, 32).toUInt()

   init {
      // 44 bytes give (44-32)/4 = 3 records, at offsets 32, 36 and 40; a leftover of under 4 bytes
      // is ignored.
      for (index in 0 until (bytes.size - 32) / 4) {
         records.add(Record(bytes.copyOfRange(32 + index * 4, 32 + index * 4 + 4)))
      }
   }

   override fun toString(): String {
      return """
            BbsmP1RecordFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            deviceModel : $deviceModel
            timestamp : $timestamp
            time : ${DateUtil.stringFromDate(Date(timestamp * 1000), "yyyy-MM-dd HH:mm:ss")}
            duration : $duration
            interval : $interval
            crc32 : $crc32
            records.size : ${records.size}
            records : ${records.joinToString(",")}
        """.trimIndent()
   }

   class Record(val bytes: ByteArray) {
      var resp: Int = ByteUtils.byte2UInt(bytes[0])
      var gesture: Int = ByteUtils.byte2UInt(bytes[1])
      /**
       * Unsigned two-byte value in tenths, so a raw 365 becomes 36.5.
       */
      var temp: Float = bytes.copyOfRange(2, 4).toUInt() / 10f

      override fun toString(): String {
         return """
                Record : 
                resp : $resp
                gesture : $gesture
                temp : $temp
            """
      }
   }
}
