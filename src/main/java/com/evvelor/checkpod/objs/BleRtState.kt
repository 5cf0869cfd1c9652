/*
 * Decodes the 20-byte state block of a real-time packet into readings, status flags and battery
 * bytes, all computed once at construction from the wrapped array. Equality and hashing cover the
 * array contents plus every decoded field. Helpers return raw byte slices of single readings or
 * temperature strings.
 */
package com.evvelor.checkpod.objs

import com.evvelor.checkpod.ble.utils.toSignedShort
import java.text.DecimalFormat

data class BleRtState(
    val byteArray: ByteArray
) {
    val pr = toSignedShort(byteArray[0], byteArray[1]).toShort()//PR
    val oxi = toSignedShort(byteArray[2], byteArray[3]).toShort()//SPO2
    /**
     * PI keeps only the low 7 bits of byte 4, e.g. 0x85 gives 5.
     */
    val pi = (byteArray[4].toInt() and 0x7f).toShort()//PI
    val temp = toSignedShort(byteArray[5], byteArray[6]).toShort()//体温
    /**
     * Byte 7 packs two flags: bits 0–1 give spo2State (0 to 3) and bit 2 gives tempState (0 or 1).
     */
    val spo2State = 0x03 and byteArray[7].toInt()
    val tempState = (0x04 and byteArray[7].toInt()) shr 2
    val batteryState = byteArray[8]
    val batteryVolume = byteArray[9]
    val runStatus = byteArray[10]

    fun getPrArray(): ByteArray = byteArray.copyOfRange(0, 2)
    fun getSpo2Array(): ByteArray = byteArray.copyOfRange(2, 4)
    fun getTempArray(): ByteArray = byteArray.copyOfRange(5, 7)
    /**
     * Splits temp into whole and tenth parts, e.g. 365 gives "36.5".
     */
    fun getCelsiusTemp(): String = "${temp / 10}.${temp % 10}"
    fun getFahrenheitTemp(): String {
        // temp * 9 / 50 equals (temp / 10) * 9 / 5, e.g. 365 gives 32 + 65.7 = 97.7, formatted
        // with one decimal.
        val fahDegree = 32 + temp * 9 / 50f
        val df = DecimalFormat("#.0")
        return df.format(fahDegree)
    }

    /**
     * Overridden because data-class equality would compare the array by reference; here its
     * contents decide.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BleRtState
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (pr != other.pr) return false
        if (oxi != other.oxi) return false
        if (pi != other.pi) return false
        if (temp != other.temp) return false
        if (spo2State != other.spo2State) return false
        if (tempState != other.tempState) return false
        if (batteryState != other.batteryState) return false
        if (batteryVolume != other.batteryVolume) return false
        if (runStatus != other.runStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + pr
        result = 31 * result + oxi
        result = 31 * result + pi
        result = 31 * result + temp
        result = 31 * result + spo2State
        result = 31 * result + tempState
        result = 31 * result + batteryState
        result = 31 * result + batteryVolume
        result = 31 * result + runStatus
        return result
    }

    override fun toString(): String =
        "BleRtState(pr=$pr, \noxi=$oxi, pi=$pi, \ntemp=$temp, \nspo2State=$spo2State," +
                " \ntempState=$tempState, \nbatteryState=$batteryState," +
                " \nbatteryVolume=$batteryVolume, \nrunStatus=$runStatus)"
}
