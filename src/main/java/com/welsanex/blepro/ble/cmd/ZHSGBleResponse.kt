/*
 * Parses raw frames and glucose records into fields read at fixed offsets. ZHSGResponse treats
 * byte 0 as som, bytes 1 and 2 as type and cmd, the last byte as a hex checksum string and
 * everything between as content. It is Parcelable through its byte array alone, and every field is
 * derived again from those bytes when it is rebuilt. GluRecord reads one record payload into a
 * position, a glucose value and six time fields.
 */
package com.welsanex.blepro.ble.cmd

import android.os.Parcel
import android.os.Parcelable
import com.welsanex.blepro.utils.ByteUtils.byte2UInt
import com.welsanex.blepro.utils.byteToHex
import com.welsanex.blepro.utils.toIntBig

object ZHSGBleResponse {

    class ZHSGResponse(
        var bytes: ByteArray
    ) : Parcelable {
        var som: Int = byte2UInt(bytes[0])
        var type: Byte = this.bytes[1]
        var cmd: Byte = this.bytes[2]
        /**
         * Content excludes the final checksum byte; for example, a 6-byte frame gives content at
         * indices 3 and 4, and a frame shorter than 4 bytes throws.
         */
        var content: ByteArray = this.bytes.copyOfRange(3, this.bytes.size-1)
        var checksum: String = byteToHex(this.bytes[this.bytes.size-1])
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the bytes are written, so changes made to the var fields after construction are
            // lost in a parcel round trip.
            parcel.writeByteArray(bytes)
        }

        companion object CREATOR : Parcelable.Creator<ZHSGResponse> {
            override fun createFromParcel(parcel: Parcel): ZHSGResponse {
                return ZHSGResponse(parcel.createByteArray()!!)
            }

            override fun newArray(size: Int): Array<ZHSGResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    class GluRecord(
        val bytes: ByteArray
    ) {
        /**
         * Byte 0 is not read; the record needs at least 11 bytes, with the six time bytes at
         * indices 5 to 10.
         */
        var dataPosition : Int = toIntBig(bytes.copyOfRange(1, 3))
        var glu : Int = toIntBig(bytes.copyOfRange(3, 5))
        var year : Int = byte2UInt(bytes[5])
        var month : Int = byte2UInt(bytes[6])
        var day : Int = byte2UInt(bytes[7])
        var hour : Int = byte2UInt(bytes[8])
        var minute : Int = byte2UInt(bytes[9])
        var second : Int = byte2UInt(bytes[10])

        override fun toString(): String {
            return """
                GluRecord : 
                dataPosition : $dataPosition
                glu : $glu
                year : $year
                month : $month
                day : $day
                hour : $hour
                minute : $minute
                second : $second
            """.trimIndent()
        }
    }
}
