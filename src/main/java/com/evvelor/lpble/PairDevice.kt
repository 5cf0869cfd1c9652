/*
 * Decides from a BLE scan record whether a device advertises as pairable. pair takes the raw
 * advertisement bytes, and parseRecord splits them into length-type-data structures keyed by the
 * signed type byte, with the data as upper-case hex. pair then compares the entry under key -1
 * with a fixed hex string.
 */
package com.evvelor.lpble

import android.bluetooth.le.ScanRecord
import com.blankj.utilcode.util.LogUtils

class PairDevice {

    companion object {
        /**
         * 通过厂商广播数据判断该ScanRecord是否是可配对的设备
         * @param record
         */
        fun pair(record: ScanRecord): Boolean {
            // A record with no raw bytes is not pairable.
            val bytes: ByteArray? = record.bytes
            if (bytes != null) {
                val ret: Map<Int, String?>? = parseRecord(bytes)
                if (ret != null) {
                    // 类型 -1 (0xFF) 为厂商自定义数据
                    val flag = ret[-1].equals("4EF301")
                    LogUtils.d("pairBoolean $flag")
                    return flag
                }
            }
            return false
        }

        private fun parseRecord(scanRecord: ByteArray): Map<Int, String?> {
            LogUtils.d("parseRecord")
            val ret: MutableMap<Int, String?> = HashMap()
            var curPos = 0
            while (curPos < scanRecord.size) {
                // 长度字节包含类型字节
                val length: Int = scanRecord[curPos++].toInt() and 0xFF
                // A zero length, or a length running past the array, ends parsing and keeps the
                // structures read so far. E.g. bytes 03 09 41 42 give length 3, type 9 and data
                // "4142".
                if (length == 0 || curPos + length > scanRecord.size) {
                    break
                }
                // toInt() keeps the byte's sign, so 0xFF becomes -1, the key pair looks up.
                val type: Int = scanRecord[curPos++].toInt()
                if (type == 0) {
                    break
                }
                val oriData = scanRecord.copyOfRange(
                    curPos, curPos + length - 1
                )
                // The length counts the type byte, so the data spans length - 1 bytes.
                curPos += length - 1

                if (oriData.isNotEmpty()) {
                    val sb = StringBuilder(oriData.size * 2)
                    oriData.forEach {
                        sb.append(String.format("%02X", it))
                    }
                    // A repeated type overwrites the earlier entry, and a structure with empty
                    // data is not stored.
                    ret[type] = sb.toString()
                }
            }
            LogUtils.d("ret $ret")
            return ret
        }
    }
}
