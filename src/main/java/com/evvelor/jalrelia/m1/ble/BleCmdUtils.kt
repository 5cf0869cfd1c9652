/*
 * Builds fixed-size command frames to send to the BLE device. Each builder fills a zeroed array:
 * header 0x55 0xAA at [0] and [1], command code at [5], a length byte at [6], an optional one-byte
 * argument at [7], then the BleUtils.checkCrc result and the 0xFE tail. Bytes [2] to [4] stay
 * zero. The checksum call comes after every field except the tail, so it always sees the checksum
 * and tail slots as zero. The constants are var, so reassigning one changes every frame built
 * afterwards.
 */
package com.evvelor.jalrelia.m1.ble

class BleCmdUtils {
    companion object{
        var CMD_HEAD1 = 0x55
        var CMD_HEAD2 = 0xAA
        var CMD_TAIL = 0xFE

        var CMD_SWITCH_OPEN_CLOSE = 0x01
        var CMD_BATTERY = 0x02
        var CMD_HEAT = 0x03
        var CMD_MODE = 0x04
        var CMD_STRENGTH = 0x05
        var CMD_DURATION = 0x06
        var CMD_GET_STATE = 0x80
        var CMD_STATE = 0x81
        var CMD_GET_SN = 0x90
        var CMD_SN = 0x91

        // Frame: two header bytes, command at [5], length at [6], payload, CRC, then tail byte
        fun getDeviceSn():ByteArray{
            // Ten-byte layout: [0..1] header, [5] command, [6] length, [7] argument (stays 0 for
            // this request), [8] checksum, [9] tail.
            val bytes = ByteArray(10)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_GET_SN.toByte()
            bytes[6] = 0x01
            // Must run after the command and length are set; any byte written after this call
            // would not be covered by the checksum.
            bytes[8] = BleUtils.checkCrc(bytes)
            bytes[9] = CMD_TAIL.toByte()
            return bytes
        }

        fun openOrClose(isOpen:Boolean): ByteArray {
            val bytes = ByteArray(10)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_SWITCH_OPEN_CLOSE.toByte()
            bytes[6] = 0x01
            // Boolean argument sent as 0x01 for open and 0x00 for closed.
            bytes[7] = if (isOpen){
                0x01
            }else{
                0x00
            }
            bytes[8] = BleUtils.checkCrc(bytes)
            bytes[9] = CMD_TAIL.toByte()
            return bytes
        }

        fun getBattery():ByteArray{
            val bytes = ByteArray(10)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_BATTERY.toByte()
            bytes[6] = 0x01
            bytes[8] = BleUtils.checkCrc(bytes)
            bytes[9] = CMD_TAIL.toByte()
            return bytes
        }
        fun changeHeating(isOn:Boolean):ByteArray{
            val bytes = ByteArray(10)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_HEAT.toByte()
            bytes[6] = 0x01
            bytes[7] = if (isOn){
                0x01
            }else{
                0x00
            }
            bytes[8] = BleUtils.checkCrc(bytes)
            bytes[9] = CMD_TAIL.toByte()
            return bytes
        }

        fun changeModel(mode:Int):ByteArray{
            val bytes = ByteArray(10)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_MODE.toByte()
            bytes[6] = 0x01
            // toByte keeps only the low 8 bits, so 300 (0x12C) is sent as 0x2C, and 200 becomes
            // the signed Byte -56 but goes out as 0xC8.
            bytes[7] = mode.toByte()
            bytes[8] = BleUtils.checkCrc(bytes)
            bytes[9] = CMD_TAIL.toByte()
            return bytes
        }
        fun changeStrength(mode:Int):ByteArray{
            val bytes = ByteArray(10)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_STRENGTH.toByte()
            bytes[6] = 0x01
            bytes[7] = mode.toByte()
            bytes[8] = BleUtils.checkCrc(bytes)
            bytes[9] = CMD_TAIL.toByte()
            return bytes
        }
        fun changeDuration(duration:Int):ByteArray{
            val bytes = ByteArray(10)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_DURATION.toByte()
            bytes[6] = 0x01
            // Same truncation applies: a duration of 256 is sent as 0, and 257 as 1.
            bytes[7] = duration.toByte()
            bytes[8] = BleUtils.checkCrc(bytes)
            bytes[9] = CMD_TAIL.toByte()
            return bytes
        }

        fun getDeviceState():ByteArray{
            // Nine bytes with no length or argument: [6] stays 0, the checksum moves to [7] and
            // the tail to [8], so this frame is one byte shorter than the others.
            val bytes = ByteArray(9)
            bytes[0] = CMD_HEAD1.toByte()
            bytes[1] = CMD_HEAD2.toByte()
            bytes[5] = CMD_GET_STATE.toByte()
            bytes[7] = BleUtils.checkCrc(bytes)
            bytes[8] = CMD_TAIL.toByte()
            return bytes
        }
    }
}
