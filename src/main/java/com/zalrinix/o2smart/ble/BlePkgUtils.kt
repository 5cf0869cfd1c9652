package com.zalrinix.o2smart.ble

import android.content.Context
import com.zalrinix.o2smart.bean.FactoryConfigDto
import com.zalrinix.o2smart.config.FACTORY_CONFIG_LENGTH_CODE
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils
import org.json.JSONObject
import kotlin.experimental.xor

class BlePkgUtils {
    companion object {
        //开始获取文件
        fun startDownloadData(fileName: String): ByteArray {
            val bytes = ByteArray(9 + fileName.length)
            //协议头，0XAA
            bytes[0] = 0xAA.toByte()
            //类型，文件类型
            bytes[1] = 0x03.toByte()
            //命令，开始
            bytes[2] = 0xFC.toByte()
            //数据长度，低位
            val dataLength: Int = bytes.size - 8
            bytes[5] = (dataLength and 0xff).toByte()
            //数据长度，高位
            bytes[6] = (dataLength shr 8 and 0xff).toByte()
            for (i in fileName.toCharArray().indices) {
                bytes[7 + i] = fileName.toCharArray()[i].code.toByte()
            }
            //校验位
            bytes[bytes.size - 1] = calCRC8(bytes)
            return bytes
        }

        //读取文件数据
        fun readDownloadData(number: Int): ByteArray {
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
            val jsonObject = JSONObject()
            jsonObject.put(putName, values)
            LogUtils.e(this, "putName：$putName")
            LogUtils.e(this, "putName：$values")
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

        //关闭所有提醒
        fun closeAllReminder(): ByteArray {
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
            val byte = ByteArray(9)
            //协议头，0XAA
            byte[0] = 0xAA.toByte()
            //类型与命令随设备类型不同
            val deviceType = SpUtils.getDeviceType(context)
            if (null != deviceType && deviceType == 3) {
                byte[1] = 0x17.toByte()
                byte[2] = 0xE8.toByte()
            } else {
                byte[1] = 0x1B.toByte()
                byte[2] = 0xE4.toByte()
            }
            byte[5] = 1
            byte[6] = 0
            byte[7] = 0
            //校验位
            byte[byte.size - 1] = calCRC8(byte)
            return byte
        }

        fun getRealTimeWave(): ByteArray {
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
            if (buf.size == 0) {
                return 0
            }
            var ret: Byte = 0
            var i = 0
            val size: Int = buf.size - 1
            while (i < size) {
                ret = Table_CRC8[(ret xor buf[i]).toInt() and 0xff].code.toByte()
                i++
            }
            return ret
        }

        private val Table_CRC8 = charArrayOf()
    }
}
