/*
 * Decodes byte arrays received over BLE into typed values: Response splits a frame into sequence,
 * command and payload, and the other two classes read fixed payload positions. All parsing runs at
 * construction, so an array that is too short throws there.
 */
package com.evvelor.jalrelia.m1.ble

import com.evvelor.baselib.utils.LogUtils
import com.evvelor.jalrelia.m1.ble.BleUtils.Companion.byte2UInt
import com.evvelor.jalrelia.m1.ble.BleUtils.Companion.bytes2UIntBig
import com.evvelor.jalrelia.m1.ble.BleUtils.Companion.toHex

object BleResponse {
    class Response(var bytes: ByteArray) {
        var seq: Int = 0
        var cmd: Int = 0
        var content: ByteArray
        init {
            // Bytes 2 and 3 form a big-endian number, e.g. 0x01, 0x02 gives 258.
            seq =
                (((bytes[2].toUByte().toInt() and 0xff) shl 8) or bytes[3].toUByte().toInt())

            cmd = BleUtils.toUInt(bytes.copyOfRange(5, 6))
            // Skips the first seven bytes and the last two, so the array needs at least nine
            // bytes.
            content = bytes.copyOfRange(7, bytes.size - 2)
        }
    }

    class DeviseState(var bytes: ByteArray) {
        /**
         * Bytes are read signed; power is true only when byte 0 is exactly 1.
         */
        var power: Boolean = bytes[0].toInt() == 1
        var battery: Int = bytes[1].toInt()
        var heating: Boolean = bytes[2].toInt() == 1
        var mode: Int = bytes[3].toInt()
        var strength: Int = bytes[4].toInt()
        var duration: Int = bytes[5].toInt()

        override fun toString(): String {
            return "power=$power, battery=$battery, heating=$heating, mode=$mode, strength=$strength, duration=$duration)"
        }
    }

    class DeviseSn(var bytes: ByteArray) {
        var year: Int = 0
        var month: Int = 0
        var model: Int = 0
        var serial: Int = 0
        var sn: String = ""

        init {
            LogUtils.e("bytes：" + bytes.size)

            // Byte 0 is an offset from 2000, so 0x18 gives 2024.
            year = bytes[0].byte2UInt() + 2000
            month = bytes[1].byte2UInt()
            model = bytes[2].byte2UInt()
            serial = bytes[3].bytes2UIntBig(bytes[4])
            sn = bytes.toHex()
            sn = BleUtils.trimStr(sn)
        }

        override fun toString(): String {
            return "year=$year, month=$month, model=$model, serial=$serial, sn='$sn')"
        }
    }
}
