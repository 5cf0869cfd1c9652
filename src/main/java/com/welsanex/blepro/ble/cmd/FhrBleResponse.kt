/*
 * Decodes byte frames laid out as length, command, content and a two-byte CRC trailer, as the init
 * comments describe. FhrResponse splits a frame into these fields, and DeviceInfo reads fixed
 * offsets inside that content. Both parcel only the raw frame, so the receiving side runs the same
 * parsing again in init.
 */
package com.welsanex.blepro.ble.cmd

import android.os.Parcel
import android.os.Parcelable
import com.welsanex.blepro.utils.toString

object FhrBleResponse {
    class FhrResponse(var bytes: ByteArray) : Parcelable {
        var len: Int // 包长
        var cmd: Int // 命令类型
        var content: ByteArray // 数据

        init {
            //length | cmd | content | crc16Code
            len = ((((bytes[2].toUInt().and(0xFu)).shl(8)) + (bytes[3].toUInt().and(0xFFu))).toInt())
            cmd = bytes[4].toUInt().and(0xFFu).toInt()
            // Drops the five header bytes and the two trailing CRC bytes; a frame shorter than 7
            // bytes throws here or on the reads above.
            content = bytes.copyOfRange(5, bytes.size-2)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the raw frame is written; createFromParcel hands it back to the constructor, so
            // len, cmd and content are derived again.
            parcel.writeByteArray(bytes)
        }
        companion object CREATOR : Parcelable.Creator<FhrResponse> {
            override fun createFromParcel(parcel: Parcel): FhrResponse {
                return FhrResponse(parcel.createByteArray()!!)
            }

            override fun newArray(size: Int): Array<FhrResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DeviceInfo(var bytes: ByteArray) : Parcelable {
        var deviceName: String // 设备名称
        var hr: Int // 心率
        var volume: Int          // 音量
        var strength: Int        // 信号强度
        var battery: Int         // 电量

        init {
            //length | cmd | content | crc16Code
            val fhrResponse = FhrResponse(bytes)
            // Offsets index the content, not the frame: content[1..4] is the name and
            // content[7..10] are single unsigned bytes, so the frame needs at least 18 bytes.
            deviceName = toString(fhrResponse.content.copyOfRange(1, 5))
            hr = fhrResponse.content[7].toUInt().and(0xFFu).toInt()
            volume = fhrResponse.content[8].toUInt().and(0xFFu).toInt()
            strength = fhrResponse.content[9].toUInt().and(0xFFu).toInt()
            battery = fhrResponse.content[10].toUInt().and(0xFFu).toInt()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(bytes)
        }

        companion object CREATOR : Parcelable.Creator<DeviceInfo> {
            override fun createFromParcel(parcel: Parcel): DeviceInfo {
                return DeviceInfo(parcel.createByteArray()!!)
            }

            override fun newArray(size: Int): Array<DeviceInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return """
                deviceName : $deviceName
                hr : $hr
                volume : $volume
                strength : $strength
                battery : $battery
            """.trimIndent()
        }
    }
}
