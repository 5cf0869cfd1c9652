/*
 * Converts between bytes and text or numbers through static companion helpers. A two-character hex
 * string is expanded to eight binary digits by the private nibble lookup, and one bit pair is then
 * tested as a flag. A byte array becomes uppercase hex via HEX_ARRAY from BleConfig.kt, bytes are
 * combined little-endian into an Int, and two arrays are joined. The helpers share no mutable
 * state, so they can be called in any order.
 */
package com.zalrinix.o2smart.config

import com.zalrinix.o2smart.tool.LogUtils

class ByteArrayUtils {
    companion object{
        //16进制字符转成2进制字符
        private fun getBytes(string: String): String{
            // Only uppercase digits match; a lowercase a–f or any other character falls to the
            // else branch, so "ab" reads as 00000000.
            val byte: String = when(string){
                "0" ->{
                    "0000"
                }
                "1" ->{
                    "0001"
                }
                "2" ->{
                    "0010"
                }
                "3" ->{
                    "0011"
                }
                "4" ->{
                    "0100"
                }
                "5" ->{
                    "0101"
                }
                "6" ->{
                    "0110"
                }
                "7" ->{
                    "0111"
                }
                "8" ->{
                    "1000"
                }
                "9" ->{
                    "1001"
                }
                "A" ->{
                    "1010"
                }
                "B" ->{
                    "1011"
                }
                "C" ->{
                    "1100"
                }
                "D" ->{
                    "1101"
                }
                "E" ->{
                    "1110"
                }
                "F" ->{
                    "1111"
                }else ->{
                    "0000"
                }
            }
            return byte
        }
        //规则 16进制转2进制 采取对应位的数是1来判断某位是否有值更改
        //type 0 取二进制字符串最低的两位 type 3 取最高的两位
        fun string16ToByte2(string: String, type: Int): Boolean {
            //16进制转二进制字符串
            if(string.isNotEmpty() && string.length == 2) {
                // For example, "2B" becomes "00101011": type 0 takes "11" (false), types 1 and 2
                // take "10" (true), and type 3 takes "00" (false).
                val string1 = string.substring(0, 1)
                val string2 = string.substring(1, 2)
                val string3 = getBytes(string1) + getBytes(string2)
                LogUtils.e(this, "string16ToByte：$string3")
                //二进制字符串的某两位变成数字
                val num = when (type) {
                    // The pair is parsed as decimal, so "01" gives 1 and "10" gives 10; the result
                    // is true when exactly one bit of the pair is set, and "11" gives false.
                    0 -> {
                        string3.substring(6, 8).toInt()
                    }
                    1 -> {
                        string3.substring(4, 6).toInt()
                    }
                    2 -> {
                        string3.substring(2, 4).toInt()
                    }
                    3 -> {
                        string3.substring(0, 2).toInt()
                    }
                    else -> {
                        0
                    }
                }
                //取出的两位是01或10时为true
                return num == 1 || num == 10
            }
            // Any length other than two, including empty, returns false without logging.
            return false
        }
        //byte array转成16进制字符串
        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size * 2)
            var v: Int
            for (j in bytes.indices) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, written FF; ushr 4
                // then gives the high nibble.
                v = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = HEX_ARRAY[v ushr 4]
                hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
                hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
            }
            return String(hexChars)
        }

        fun toUInt(bytes: ByteArray): Int {
            var uInt = 0u
            for (i in bytes.indices) {
                // Byte i is shifted by 8·i, so [0x34, 0x12] gives 0x1234 = 4660; an empty array
                // gives 0, and toInt turns 0xFFFFFFFF into -1.
                uInt = ((bytes[i].toUInt() and 0xFFu) shl (i * 8)) or uInt//由低位到高位
            }
            return uInt.toInt()
        }
        /**
         * 两个byte数组拼接成一个数组
         */
        fun add(ori: ByteArray?, add: ByteArray): ByteArray {
            if (ori == null) {
                // The add array itself is returned, not a copy, so later writes to the result also
                // change add.
                return add
            }
            val newbyte = ByteArray(ori.size + add.size)
            for (m in ori.indices) {
                newbyte[m] = ori[m]
            }
            for (n in add.indices) {
                newbyte[n + ori.size] = add[n]
            }
            return newbyte
        }
    }
}
