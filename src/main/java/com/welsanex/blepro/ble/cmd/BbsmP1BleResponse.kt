/*
 * Decodes raw payloads from a BLE device into readable fields. Each nested class takes a byte
 * array in its constructor and fills its fields once, in init, by reading fixed offsets; toString
 * then prints those fields one per line. RtAttitude always reads six signed 16-bit values, and
 * reads three floats and two single bytes only when the payload is longer than 12 bytes. RtParam
 * reads one fixed layout, and BleFile pairs a name with raw content.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.ble.data.KtBleBattery
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToSignedShort
import com.welsanex.blepro.utils.toUInt

@Suppress("UNUSED", "FunctionName")
object BbsmP1BleResponse {

    class RtAttitude(
        val bytes: ByteArray
    ) {
        var accX: Short = 0
        var accY: Short = 0
        var accZ: Short = 0
        var gX: Short = 0
        var gY: Short = 0
        var gZ: Short = 0
        var pitch: Float = 0f
        var roll: Float = 0f
        var yaw: Float = 0f
        var gesture = 0
        var respiratoryRate = 0

        init {
            // The six motion values fill bytes 0-11, two bytes each, so an array shorter than 12
            // bytes throws on indexing.
            accX = bytesToSignedShort(bytes[0], bytes[1])
            accY = bytesToSignedShort(bytes[2], bytes[3])
            accZ = bytesToSignedShort(bytes[4], bytes[5])
            gX = bytesToSignedShort(bytes[6], bytes[7])
            gY = bytesToSignedShort(bytes[8], bytes[9])
            gZ = bytesToSignedShort(bytes[10], bytes[11])
            // A 12-byte payload leaves pitch, roll, yaw, gesture and respiratoryRate at zero. A
            // longer one is read up to index 25, so it must hold at least 26 bytes.
            if (bytes.size > 12) {
                // Each angle takes four bytes (12-15, 16-19, 20-23), turns them into an Int with
                // toUInt, then passes that to ByteUtils.intToFloat.
                pitch = ByteUtils.intToFloat(bytes.copyOfRange(12, 16).toUInt())
                roll = ByteUtils.intToFloat(bytes.copyOfRange(16, 20).toUInt())
                yaw = ByteUtils.intToFloat(bytes.copyOfRange(20, 24).toUInt())
                gesture = ByteUtils.byte2UInt(bytes[24])
                respiratoryRate = ByteUtils.byte2UInt(bytes[25])
            }
        }

        override fun toString(): String {
            return """
                |Attitude : 
                |accX : $accX
                |accY : $accY
                |accZ : $accZ
                |gX : $gX
                |gY : $gY
                |gZ : $gZ
                |pitch : $pitch
                |roll : $roll
                |yaw : $yaw
                |gesture : $gesture
                |respiratoryRate : $respiratoryRate
            """.trimMargin()
        }
    }

    class RtParam(
        val bytes: ByteArray
    ) {
        var duration = 0
        var deviceStatus = 0
        var attitude = 0
        var leadOff = false
        var respiratoryRate = 0
        var breathAlarm = 0
        var temp = 0f
        var tempAlarm = 0
        var kickQuiltAlarm = false
        var battery: KtBleBattery
        var startup = 0
        var attitudeAlarm = false

        init {
            duration = bytes.copyOfRange(0, 4).toUInt()
            deviceStatus = ByteUtils.byte2UInt(bytes[4])
            attitude = ByteUtils.byte2UInt(bytes[5])
            leadOff = ByteUtils.byte2UInt(bytes[6]) == 1
            respiratoryRate = ByteUtils.byte2UInt(bytes[7])
            breathAlarm = ByteUtils.byte2UInt(bytes[8])
            // The signed value is in tenths: 365 gives 36.5 and -15 gives -1.5.
            temp = bytesToSignedShort(bytes[9], bytes[10]) / 10f
            // byte 11: bits 0-1 hold the temperature alarm, bit 2 the kick-quilt alarm
            tempAlarm = ByteUtils.byte2UInt(bytes[11]) and 0b00000011
            // `and` and `shr` are applied left to right before `==`. Byte 0x06 gives (6 and 4) shr
            // 2 = 1, so this is true, while tempAlarm above is 6 and 3 = 2.
            kickQuiltAlarm = ByteUtils.byte2UInt(bytes[11]) and 0b00000100 shr 2 == 1
            // Bytes 12-15 go to KtBleBattery unchanged.
            battery = KtBleBattery(bytes.copyOfRange(12, 16))
            startup = bytes.copyOfRange(16, 20).toUInt()
            // Byte 20 is the last one read, so RtParam needs at least 21 bytes.
            attitudeAlarm = ByteUtils.byte2UInt(bytes[20]) == 1
        }

        override fun toString(): String {
            return """
                |RtParam : 
                |duration : $duration
                |deviceStatus : $deviceStatus
                |attitude : $attitude
                |leadOff : $leadOff
                |respiratoryRate : $respiratoryRate
                |breathAlarm : $breathAlarm
                |temp : $temp
                |tempAlarm : $tempAlarm
                |kickQuiltAlarm : $kickQuiltAlarm
                |battery.state : ${battery.state}
                |battery.percent : ${battery.percent}
                |battery.vol : ${battery.vol}
                |startup : $startup
            """.trimMargin()
        }
    }

    /**
     * Keeps the name and bytes exactly as given; nothing here parses the content.
     */
    class BleFile(val fileName: String, val content: ByteArray)

}
