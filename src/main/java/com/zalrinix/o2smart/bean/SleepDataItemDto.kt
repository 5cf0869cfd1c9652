/*
 * Decodes one sleep sample from the device's byte array into typed fields. Bytes 0 to 3 give SpO2,
 * a two-byte little-endian pulse rate and a movement value. Byte 4 packs the step increment
 * together with the vibration flags.
 */
package com.zalrinix.o2smart.bean

import android.content.Context
import com.zalrinix.o2smart.tool.O2Tools
import java.io.Serializable
import kotlin.experimental.and

/**
 * 单条睡眠数据
 *
 */
class SleepDataItemDto(context: Context, byteArray: ByteArray) : Serializable {

    private fun toByte(index: Int, byteArray: ByteArray): Int =
        byteArray[index].toInt() and 0x000000FF

    /**
     * Kotlin infix calls bind left to right, so this masks first and then shifts, putting the byte
     * in bits 8 to 15.
     */
    private fun toByteShl(index: Int, byteArray: ByteArray): Int =
        byteArray[index].toInt() and 0x000000FF shl 8

    var mSPO2: Byte = toByte(0, byteArray).toByte()
    /**
     * Low byte first: for bytes 1 and 2 of 0x48 and 0x00, the result is 0x48 | 0x0000 = 72.
     */
    var mPR: Int = toByte(1, byteArray) or toByteShl(2, byteArray)
    var mMovementValue: Byte = byteArray[3]
    var mStepIncrement: Byte = (byteArray[4].toInt() and 0x7F.inv()).toByte()
    /**
     * Bit 7 of byte 4 is the SpO2 vibration flag.
     */
    var vibrateSpo2: Boolean = byteArray[4] and 0x80.toByte() != 0.toByte()
    //盒子与其他设备的震动标志位不同
    var vibratePr: Boolean =
        byteArray[4] and (if (O2Tools.isStationBox(context)) 0x40.toByte() else 0x60.toByte()) != 0.toByte()

    override fun toString(): String {
        return "SleepDataItem(mSPO2=$mSPO2, mPR=$mPR, mMovementValue=$mMovementValue, mStepIncrement=$mStepIncrement, vibrateSpo2=$vibrateSpo2, vibratePr=$vibratePr)"
    }

}
