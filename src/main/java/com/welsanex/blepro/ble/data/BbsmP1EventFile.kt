/*
 * Parses a byte array into a 16-byte header and a list of 8-byte Event entries. Header fields are
 * read as the properties initialize, and the init block then slices the rest of the array into
 * events.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.toLong
import com.welsanex.blepro.utils.toUInt
import java.util.Date

class BbsmP1EventFile(val bytes: ByteArray) {
   var fileVersion: Int = ByteUtils.byte2UInt(bytes[0])
   var fileType: Int = ByteUtils.byte2UInt(bytes[1])
   var deviceModel = bytes.copyOfRange(8, 10).toUInt()
   var events: MutableList<Event> = mutableListOf()
   var crc: Int = bytes.copyOfRange(12, 16).toUInt()



   init {
      // Only whole 8-byte entries after the header are counted, so a partial tail is dropped: 43
      // bytes give (43-16)/8 = 3 events, at offsets 16, 24 and 32.
      for (index in 0 until (bytes.size - 16) / 8) {
         events.add(Event(bytes.copyOfRange(16 + index * 8, 16 + index * 8 + 8)))
      }
   }

   override fun toString(): String {
      return """
            BbsmP1EventFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            deviceModel : $deviceModel
            events.size : ${events.size}
            events : ${events.joinToString(",")}
        """.trimIndent()
   }

   class Event(val bytes: ByteArray) {
      /**
       * Holds seconds, since toString multiplies it by 1000 for Date; the time zone offset divided
       * by 1000 is subtracted from the raw value.
       */
      var timestamp: Long =
          bytes.copyOfRange(0, 4).toLong() - DateUtil.getTimeZoneOffset() / 1000
      var eventId: Int = bytes.copyOfRange(4, 6).toUInt()

      override fun toString(): String {
         return """
                Record : 
                timestamp : $timestamp
                time : ${DateUtil.stringFromDate(Date(timestamp * 1000), "yyyy-MM-dd HH:mm:ss")}
                eventId : $eventId
            """
      }
   }
}
