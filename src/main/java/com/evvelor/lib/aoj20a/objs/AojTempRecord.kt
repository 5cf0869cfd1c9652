/*
 * Wraps a temperature record packet, reading record number, date, time and a two-byte temperature
 * from fixed offsets, and formats that temperature as Celsius or Fahrenheit text; equality and
 * hashing use the whole packet.
 */
package com.evvelor.lib.aoj20a.objs

import com.evvelor.lib.oxysmart.ble.util.toSignedShort

import java.util.Arrays

data class AojTempRecord(val byteArray: ByteArray) {
    val num = byteArray[4]
    val year = byteArray[5]
    val month = byteArray[6]
    val day = byteArray[7]
    val hour = byteArray[8]
    val minute = byteArray[9]
    val temp0 = byteArray[10]
    val temp1 = byteArray[11]

    val celsiusTemp: String
    get() {
        // The raw value counts hundredths of a degree, and adding 5 rounds to one decimal, e.g.
        // 3687 becomes 3692 and prints as "36.9".
        val temp = (toSignedShort(temp1, temp0).toShort()) + 5
        val integer = temp/100
        val decimal = temp%100/10
        return "$integer.$decimal"
    }

    val fahrenheitTemp: String
    get() {
        // Converts hundredths Celsius to Fahrenheit hundredths, e.g. 3700*18/10+3200+5 = 9865,
        // printed as "98.6".
        val temp = ((toSignedShort(temp1, temp0).toShort()) * 18) / 10 + 3200 + 5
        val integer = temp/100
        val decimal = temp%100/10
        return "$integer.$decimal"
    }

    fun isInvalid(): Boolean {
        // A record whose year, month and day are all zero counts as invalid.
        return (year == 0.toByte() && month == 0.toByte() && day == 0.toByte())
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this)
            true
        else
            if (other is AojTempRecord) {
                // Compares array contents, because the data class default would compare ByteArray
                // references.
                Arrays.equals(this.byteArray, (other as AojTempRecord).byteArray)
            } else false
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(byteArray)
    }
}
