/*
 * Builds the byte frames the app sends to the device over BLE, one function per request, all in
 * the companion object so callers need no instance. Every frame starts with 0xAA, puts a type in
 * byte 1 and a command in byte 2 (in each frame here the command equals the type xor 0xFF), a
 * packet number in bytes 3–4, a little-endian payload length in bytes 5–6, the payload from byte
 * 7, and a checksum in the last byte. Each builder fills its fields into a zeroed array and calls
 * calCRC8 last, because the checksum covers every earlier byte. The three file-transfer frames
 * differ only in type, command and whether they carry a name or a packet number.
 */
package com.zalrinix.o2smart.ble

import android.content.Context
import com.zalrinix.o2smart.bean.FactoryConfigDto
import com.zalrinix.o2smart.config.FACTORY_CONFIG_LENGTH_CODE
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils
import org.json.JSONObject
import kotlin.experimental.xor

/**
 * Holds no state; every builder and the checksum table live in the companion object.
 */
class BlePkgUtils {
    companion object {
        //开始获取文件
        fun startDownloadData(fileName: String): ByteArray {
            // The size is 7 header bytes, the name, one zero byte after it and the checksum. For
            // "a.dat" (5 chars) the array has 14 bytes, the length field is 6 (name plus the
            // zero), the name fills bytes 7–11, byte 12 stays 0 and byte 13 holds the checksum.
            val bytes = ByteArray(9 + fileName.length)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型，文件类型
            bytes[1] = 0x03.toByte()
            //命令，开始
            bytes[2] = 0xFC.toByte()
            //数据长度，低位
            val dataLength: Int = bytes.size - 8
            // Masking with 0xff and shifting by 8 split the length into little-endian bytes, so
            // lengths up to 65535 fit and higher bits are dropped.
            bytes[5] = (dataLength and 0xff).toByte()
            //数据长度，高位
            bytes[6] = (dataLength shr 8 and 0xff).toByte()
            // Each char is written as its low 8 bits, so only characters up to 0xFF arrive
            // unchanged.
            for (i in fileName.toCharArray().indices) {
                bytes[7 + i] = fileName.toCharArray()[i].code.toByte()
            }
            //校验位
            bytes[bytes.size - 1] = calCRC8(bytes)
            return bytes
        }

        //读取文件数据
        fun readDownloadData(number: Int): ByteArray {
            // Fixed 8-byte frame with no payload. The requested packet number goes into bytes 3–4,
            // low byte first, so 300 becomes 0x2C then 0x01, and numbers above 65535 wrap.
            val bytes = ByteArray(8)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型，文件类型
            bytes[1] = 0x04.toByte()
            //命令，读取
            bytes[2] = 0xFB.toByte()
            //包序号，低位
            bytes[3] = (number and 0xFF).toByte()
            //包序号，高位
            bytes[4] = (number shr 8 and 0xFF).toByte()
            //校验位
            bytes[7] = calCRC8(bytes)
            return bytes
        }

        //结束文件下载
        fun endDownloadData(): ByteArray {
            // Carries no packet number and no payload, so bytes 3–6 stay zero and the checksum at
            // byte 7 covers the header, type and command plus those zeros.
            val bytes = ByteArray(8)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型，文件类型
            bytes[1] = 0x05.toByte()
            //命令，结束
            bytes[2] = 0xFA.toByte()
            //校验位
            bytes[7] = calCRC8(bytes)
            return bytes
        }

        //同步设备信息
        fun syncDeviceInfo(putName: String, values: String): ByteArray {
            // Wraps one key and value in a JSON object, so the device receives text such as
            // {"k":"v"}; quoting and escaping come from JSONObject.toString().
            val jsonObject = JSONObject()
            jsonObject.put(putName, values)
            LogUtils.e(this, "putName：$putName")
            LogUtils.e(this, "putName：$values")
            val json = jsonObject.toString()
            // Unlike startDownloadData there is no trailing zero: the array is 7 header bytes, the
            // JSON text and the checksum. The 9-char text {"k":"v"} gives 17 bytes, length field
            // 9, and the checksum at byte 16.
            val bytes = ByteArray(8 + json.toCharArray().size)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型，JSON字符串
            bytes[1] = 0x16.toByte()
            //命令
            bytes[2] = 0xE9.toByte()
            //数据长度，低位
            bytes[5] = json.toCharArray().size.toByte()
            //数据长度，高位
            bytes[6] = (json.toCharArray().size shr 8 and 0xFF).toByte()
            // Same one-byte-per-char copy as the file name, so characters above 0xFF lose their
            // high bits.
            for (i in json.toCharArray().indices) {
                bytes[7 + i] = json.toCharArray()[i].code.toByte()
            }
            //校验位
            bytes[bytes.size - 1] = calCRC8(bytes)
            return bytes
        }

        //关闭所有提醒
        fun closeAllReminder(): ByteArray {
            // Sends the same 0x16/0xE9 JSON frame as syncDeviceInfo, but with several switch keys
            // set to "0" in one object instead of a single caller-given pair.
            val jsonObject = JSONObject()
            jsonObject.put("SetOxiSwitch", "0")
            jsonObject.put("SetHRSwitch", "0")
            jsonObject.put("", "0")
            jsonObject.put("", "0")
            LogUtils.e(this, "objects：$jsonObject")
            val json = jsonObject.toString()
            val bytes = ByteArray(8 + json.toCharArray().size)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型，JSON字符串
            bytes[1] = 0x16.toByte()
            //命令
            bytes[2] = 0xE9.toByte()
            //数据长度，低位
            bytes[5] = json.toCharArray().size.toByte()
            //数据长度，高位
            bytes[6] = (json.toCharArray().size shr 8 and 0xFF).toByte()
            for (i in json.toCharArray().indices) {
                bytes[7 + i] = json.toCharArray()[i].code.toByte()
            }
            //校验位
            bytes[bytes.size - 1] = calCRC8(bytes)
            return bytes
        }

        //获取设备配置信息
        fun getDeviceInfo(): ByteArray {
            // Empty-payload request: only the header, type, command and checksum are non-zero.
            val byte = ByteArray(8)
            //协议头，0XAA
            byte[0] = 0xAA.toByte()
            //类型
            byte[1] = 0x14.toByte()
            //命令
            byte[2] = 0xEB.toByte()
            //校验位
            byte[byte.size - 1] = calCRC8(byte)
            return byte
        }

        fun getRtWave(context: Context): ByteArray {
            // Nine bytes because this request carries a one-byte payload: length 1 in bytes 5–6,
            // payload byte 7 set to 0, and the checksum at byte 8.
            val byte = ByteArray(9)
            //协议头，0XAA
            byte[0] = 0xAA.toByte()
            //类型与命令随设备类型不同
            val deviceType = SpUtils.getDeviceType(context)
            // Only a stored device type of exactly 3 selects 0x17/0xE8, the same pair that
            // getRealTimeWave sends. A null type or any other value falls through to 0x1B/0xE4.
            if (null != deviceType && deviceType == 3) {
                byte[1] = 0x17.toByte()
                byte[2] = 0xE8.toByte()
            } else {
                byte[1] = 0x1B.toByte()
                byte[2] = 0xE4.toByte()
            }
            // Length low byte 1 and high byte 0 describe the single payload byte written next.
            byte[5] = 1
            byte[6] = 0
            byte[7] = 0
            //校验位
            byte[byte.size - 1] = calCRC8(byte)
            return byte
        }

        fun getRealTimeWave(): ByteArray {
            // Uses the same type and command that getRtWave picks for device type 3, but has no
            // payload, so the frame is 8 bytes instead of 9.
            val byte = ByteArray(8)
            //协议头，0XAA
            byte[0] = 0xAA.toByte()
            //类型
            byte[1] = 0x17.toByte()
            byte[2] = 0xE8.toByte()
            //校验位
            byte[byte.size - 1] = calCRC8(byte)
            return byte
        }

        /**
         * 恢复出厂设置
         */
        fun factoryReset(): ByteArray {
            // Empty-payload frame built the same way as getDeviceInfo; it takes no input.
            val bytes = ByteArray(8)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型
            bytes[1] = 0x18.toByte()
            //命令
            bytes[2] = 0xE7.toByte()
            //校验位
            bytes[bytes.size - 1] = calCRC8(bytes)
            return bytes
        }

        /**
         * 锁定FLASH
         */
        fun lockFlash(): ByteArray {
            val bytes = ByteArray(8)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型
            bytes[1] = 0x19.toByte()
            //命令
            bytes[2] = 0xE6.toByte()
            //校验位
            bytes[bytes.size - 1] = calCRC8(bytes)
            return bytes
        }

        /**
         * 获取出厂信息
         */
        fun getStationInfo(): ByteArray {
            val bytes = ByteArray(8)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型
            bytes[1] = 0x1D.toByte()
            //命令
            bytes[2] = 0xE2.toByte()
            //校验位
            bytes[bytes.size - 1] = calCRC8(bytes)
            return bytes
        }

        /**
         * 烧录出厂信息
         */
        fun burnInfo(config: FactoryConfigDto): ByteArray {
            // The payload is FACTORY_CONFIG_LENGTH_CODE bytes: index 0 is burnFlag, 1–11 are the
            // first 11 chars of sn, 12 is hwVersion, and 13 onward is branchCode from its first
            // char. The checksum is written at array index 28, which is the last byte that calCRC8
            // skips only when FACTORY_CONFIG_LENGTH_CODE is 21.
            val bytes = ByteArray(8 + FACTORY_CONFIG_LENGTH_CODE)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型
            bytes[1] = 0x1A.toByte()
            //命令
            bytes[2] = 0xE5.toByte()
            //数据长度，低位
            val dataLength: Int = bytes.size - 8
            bytes[5] = (dataLength and 0xff).toByte()
            //数据长度，高位
            bytes[6] = (dataLength shr 8 and 0xff).toByte()
            val serialNumber = config.sn
            val partNumber = config.branchCode
            // The loop index picks the field. sn needs at least 11 chars and branchCode at least
            // FACTORY_CONFIG_LENGTH_CODE minus 13, or indexing the string throws
            // StringIndexOutOfBoundsException.
            for (i in 0 until FACTORY_CONFIG_LENGTH_CODE) {
                if (i == 0) {
                    //是否烧录的标志码
                    bytes[7 + i] = config.burnFlag.toByte()
                } else if (i == 12) {
                    //硬件版本号
                    bytes[7 + i] = config.hwVersion.toByte()
                } else if (i < 12) {
                    //产品序列号
                    bytes[7 + i] = serialNumber[i - 1].code.toByte()
                } else {
                    //产品批次号
                    bytes[7 + i] = partNumber[i - 13].code.toByte()
                }
            }
            //校验位
            bytes[28] = calCRC8(bytes)
            return bytes
        }

        //查表计算CRC8，最后一个字节（校验位）不参与计算
        fun calCRC8(buf: ByteArray): Byte {
            // An empty array returns 0 at once. A one-byte array also yields 0, because the loop
            // runs over size minus 1 bytes.
            if (buf.size == 0) {
                return 0
            }
            // The running value starts at 0. For each byte it is replaced by the table entry at
            // (value xor byte), so after a leading 0xAA it equals Table_CRC8[0xAA].
            var ret: Byte = 0
            var i = 0
            // Leaving out the last byte lets builders call this on the finished array, whose last
            // slot is where the result is then stored.
            val size: Int = buf.size - 1
            while (i < size) {
                // xor of two Bytes gives a signed Byte, and toInt() sign-extends it, so masking
                // with 0xff is needed to get an index from 0 to 255 instead of a negative one. The
                // Char entry is then narrowed back to a Byte.
                ret = Table_CRC8[(ret xor buf[i]).toInt() and 0xff].code.toByte()
                i++
            }
            return ret
        }

        /**
         * 256 entries, one for each possible index byte. They are stored as Chars and converted
         * back in calCRC8, and the count must stay 256 or a high index throws.
         */
        private val Table_CRC8 = charArrayOf(
            0x00.toChar(), 0x07.toChar(), 0x0e.toChar(), 0x09.toChar(), 0x1c.toChar(), 0x1b.toChar(), 0x12.toChar(), 0x15.toChar(), 0x38.toChar(), 0x3f.toChar(), 0x36.toChar(), 0x31.toChar(), 0x24.toChar(), 0x23.toChar(), 0x2a.toChar(), 0x2d.toChar(),
            0x70.toChar(), 0x77.toChar(), 0x7e.toChar(), 0x79.toChar(), 0x6c.toChar(), 0x6b.toChar(), 0x62.toChar(), 0x65.toChar(), 0x48.toChar(), 0x4f.toChar(), 0x46.toChar(), 0x41.toChar(), 0x54.toChar(), 0x53.toChar(), 0x5a.toChar(), 0x5d.toChar(),
            0xe0.toChar(), 0xe7.toChar(), 0xee.toChar(), 0xe9.toChar(), 0xfc.toChar(), 0xfb.toChar(), 0xf2.toChar(), 0xf5.toChar(), 0xd8.toChar(), 0xdf.toChar(), 0xd6.toChar(), 0xd1.toChar(), 0xc4.toChar(), 0xc3.toChar(), 0xca.toChar(), 0xcd.toChar(),
            0x90.toChar(), 0x97.toChar(), 0x9e.toChar(), 0x99.toChar(), 0x8c.toChar(), 0x8b.toChar(), 0x82.toChar(), 0x85.toChar(), 0xa8.toChar(), 0xaf.toChar(), 0xa6.toChar(), 0xa1.toChar(), 0xb4.toChar(), 0xb3.toChar(), 0xba.toChar(), 0xbd.toChar(),
            0xc7.toChar(), 0xc0.toChar(), 0xc9.toChar(), 0xce.toChar(), 0xdb.toChar(), 0xdc.toChar(), 0xd5.toChar(), 0xd2.toChar(), 0xff.toChar(), 0xf8.toChar(), 0xf1.toChar(), 0xf6.toChar(), 0xe3.toChar(), 0xe4.toChar(), 0xed.toChar(), 0xea.toChar(),
            0xb7.toChar(), 0xb0.toChar(), 0xb9.toChar(), 0xbe.toChar(), 0xab.toChar(), 0xac.toChar(), 0xa5.toChar(), 0xa2.toChar(), 0x8f.toChar(), 0x88.toChar(), 0x81.toChar(), 0x86.toChar(), 0x93.toChar(), 0x94.toChar(), 0x9d.toChar(), 0x9a.toChar(),
            0x27.toChar(), 0x20.toChar(), 0x29.toChar(), 0x2e.toChar(), 0x3b.toChar(), 0x3c.toChar(), 0x35.toChar(), 0x32.toChar(), 0x1f.toChar(), 0x18.toChar(), 0x11.toChar(), 0x16.toChar(), 0x03.toChar(), 0x04.toChar(), 0x0d.toChar(), 0x0a.toChar(),
            0x57.toChar(), 0x50.toChar(), 0x59.toChar(), 0x5e.toChar(), 0x4b.toChar(), 0x4c.toChar(), 0x45.toChar(), 0x42.toChar(), 0x6f.toChar(), 0x68.toChar(), 0x61.toChar(), 0x66.toChar(), 0x73.toChar(), 0x74.toChar(), 0x7d.toChar(), 0x7a.toChar(),
            0x89.toChar(), 0x8e.toChar(), 0x87.toChar(), 0x80.toChar(), 0x95.toChar(), 0x92.toChar(), 0x9b.toChar(), 0x9c.toChar(), 0xb1.toChar(), 0xb6.toChar(), 0xbf.toChar(), 0xb8.toChar(), 0xad.toChar(), 0xaa.toChar(), 0xa3.toChar(), 0xa4.toChar(),
            0xf9.toChar(), 0xfe.toChar(), 0xf7.toChar(), 0xf0.toChar(), 0xe5.toChar(), 0xe2.toChar(), 0xeb.toChar(), 0xec.toChar(), 0xc1.toChar(), 0xc6.toChar(), 0xcf.toChar(), 0xc8.toChar(), 0xdd.toChar(), 0xda.toChar(), 0xd3.toChar(), 0xd4.toChar(),
            0x69.toChar(), 0x6e.toChar(), 0x67.toChar(), 0x60.toChar(), 0x75.toChar(), 0x72.toChar(), 0x7b.toChar(), 0x7c.toChar(), 0x51.toChar(), 0x56.toChar(), 0x5f.toChar(), 0x58.toChar(), 0x4d.toChar(), 0x4a.toChar(), 0x43.toChar(), 0x44.toChar(),
            0x19.toChar(), 0x1e.toChar(), 0x17.toChar(), 0x10.toChar(), 0x05.toChar(), 0x02.toChar(), 0x0b.toChar(), 0x0c.toChar(), 0x21.toChar(), 0x26.toChar(), 0x2f.toChar(), 0x28.toChar(), 0x3d.toChar(), 0x3a.toChar(), 0x33.toChar(), 0x34.toChar(),
            0x4e.toChar(), 0x49.toChar(), 0x40.toChar(), 0x47.toChar(), 0x52.toChar(), 0x55.toChar(), 0x5c.toChar(), 0x5b.toChar(), 0x76.toChar(), 0x71.toChar(), 0x78.toChar(), 0x7f.toChar(), 0x6a.toChar(), 0x6d.toChar(), 0x64.toChar(), 0x63.toChar(),
            0x3e.toChar(), 0x39.toChar(), 0x30.toChar(), 0x37.toChar(), 0x22.toChar(), 0x25.toChar(), 0x2c.toChar(), 0x2b.toChar(), 0x06.toChar(), 0x01.toChar(), 0x08.toChar(), 0x0f.toChar(), 0x1a.toChar(), 0x1d.toChar(), 0x14.toChar(), 0x13.toChar(),
            0xae.toChar(), 0xa9.toChar(), 0xa0.toChar(), 0xa7.toChar(), 0xb2.toChar(), 0xb5.toChar(), 0xbc.toChar(), 0xbb.toChar(), 0x96.toChar(), 0x91.toChar(), 0x98.toChar(), 0x9f.toChar(), 0x8a.toChar(), 0x8d.toChar(), 0x84.toChar(), 0x83.toChar(),
            0xde.toChar(), 0xd9.toChar(), 0xd0.toChar(), 0xd7.toChar(), 0xc2.toChar(), 0xc5.toChar(), 0xcc.toChar(), 0xcb.toChar(), 0xe6.toChar(), 0xe1.toChar(), 0xe8.toChar(), 0xef.toChar(), 0xfa.toChar(), 0xfd.toChar(), 0xf4.toChar(), 0xf3.toChar()
        )
    }
}
