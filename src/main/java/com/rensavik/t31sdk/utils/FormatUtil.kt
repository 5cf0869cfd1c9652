package com.rensavik.t31sdk.utils

import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale

object FormatUtil {
    private val HEX_ARRAY = "0123456789abcdef".toByteArray(StandardCharsets.US_ASCII)

    fun bytesToHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking maps a negative byte into 0..255 so the table index stays valid: byte -1
            // becomes 255, written "ff".
            val v = (bytes[j].toInt() and 0xFF)
            hexChars[j * 2] = HEX_ARRAY[v ushr 4].toChar()
            hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F].toChar()
        }
        return String(hexChars)
    }

    fun stringToHexByteArray(input: String): ByteArray {
        if (input.length % 2 != 0) {
            throw IllegalArgumentException("Input string must have an even length.")
        }
        val byteArrayLength = input.length / 2
        val byteArray = ByteArray(byteArrayLength)
        for (i in byteArray.indices) {
            val hexDigit = input.substring(2 * i, 2 * i + 2)
            try {
                // Each pair is parsed as 0..255 and narrowed to a signed byte: "ff" gives -1. The
                // error reports the pair index.
                val byteValue = hexDigit.toInt(16).toByte()
                byteArray[i] = byteValue
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException("Invalid hexadecimal character at position $i in input string.")
            }
        }
        return byteArray
    }


    fun decimalToHex(decimal: Int): String {
        return Integer.toHexString(decimal)
    }

    fun getHighPosition16(num: Int): String {
        // Convert the integer to Hexadecimal
        val hexString = decimalToHex(num)

        // Extract the first two digits
        return if (hexString.length > 3) {
            // Assumes num fits in 16 bits: 4660 (0x1234) gives "12", 300 (0x12c) gives "01".
            hexString.substring(0, 2)
        } else if (hexString.length < 3) {
            "00"
        } else {
            val firstDigit = hexString.substring(0, 1)
            "0$firstDigit"
        }
    }

    fun getLowPosition16(num: Int): String {
        // Convert the integer to Hexadecimal
        val hexString = decimalToHex(num)

        // Extract the last two digits
        return if (hexString.length >= 2) {
            // 300 (0x12c) gives "2c"; 5 gives "05".
            val lastDigits = hexString.substring(hexString.length - 2)

            lastDigits
        } else {
            "0$hexString"
        }
    }

    fun isHex(s: String): Boolean {
        return s.matches(Regex("^[0-9a-fA-F]+$"))
    }

    fun hexStringToDecimal(hexString: String): Int {
        // Use the toInt function to convert a hexadecimal string to an integer,
        // with a base of 16 specifying it to be a hexadecimal number
        return hexString.toInt(16)
    }

    fun hexToFourBitBinary(hex: String): String {
        // Binary form, left-padded with zeros to at least 4 digits
        val parseInt = Integer.parseInt(hex, 16)
        // Pads but never truncates: "3" gives "0011", "A5" gives "10100101".
        return java.lang.String.format("%4s", Integer.toBinaryString(parseInt)).replace(' ', '0')

    }

    /**
     * 将输入的字符串中的所有冒号移除，并将所有字母转换为小写。
     *
     * @param macAddress 输入的MAC地址，可能包含冒号和大写字母。
     * @return 处理后的字符串，不包含冒号，并且所有字母都转换为小写。
     */
    fun macToHexString(macAddress: String): String {
        // Locale.ROOT keeps the lowercase mapping independent of the device language.
        return macAddress.replace(":", "").lowercase(Locale.ROOT)
    }


    fun stringToTimestamp(date: String): Long {
        // Parsed in the default time zone; any failure yields 0L, the same value as the epoch.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf.parse(date)
            return date!!.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    fun hexToSixteenBitBinary(hex: String): String {
        // Binary form, left-padded with zeros to at least 16 digits
        val parseInt = Integer.parseInt(hex, 16)
        // "1234" gives "0001001000110100"; wider input yields more than 16 digits.
        return java.lang.String.format("%16s", Integer.toBinaryString(parseInt))
            .replace(' ', '0')

    }
}
