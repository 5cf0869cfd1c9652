/*
 * Stores one Realm recording: one spo2 byte per sample and two prArray bytes per pulse sample,
 * decoded pair by pair through toSignedShort. The computed properties derive validity, averages,
 * minima, maxima and a low-spo2 count from these arrays on every read, and nothing is cached. Zero
 * and negative values count as missing in most of them. Pulse values above 250 are capped in
 * prValues but excluded in maxPr.
 */
package com.evvelor.lib.oxysmart.objs.realm

import com.evvelor.lib.oxysmart.ble.util.toSignedShort
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class OxySmartData: RealmObject() {
    /**
     * OxySmartDao.createRecord sets this to one above the largest stored id.
     */
    @PrimaryKey
    var id: Long = 0
    var device: OxySmartDevice? = null
    var date: Date = Date()
    var spo2Array: ByteArray = ByteArray(0) // it is valid when it is more than 0
    var prArray: ByteArray = ByteArray(0) // two bytes per pulse rate value
    var status = 0   // 1 while recording, 2 when finished with data, 0 otherwise
    var note: String = ""

    /**
     * Needs at least one positive spo2 byte and at least one positive decoded pulse value; Kotlin
     * bytes are signed, so spo2 bytes of 128 or more read as negative and are ignored.
     */
    fun isDataValid(): Boolean {
        val validSpo2Values = spo2Array.filter { (it > 0) }
        val prValues = prValues
        val validPrValues = prValues.filter { (it > 0) }
        return (validSpo2Values.isNotEmpty() and validPrValues.isNotEmpty())
    }

    val prValues: ShortArray
        get() {
            val prByteArray = prArray.copyOf()
            // Integer division drops an odd trailing byte, so 5 bytes give 2 values.
            val prShortArray = ShortArray(prArray.size / 2)

            for (i in 0..prShortArray.lastIndex) {
                val prValue = toSignedShort(prByteArray[i*2], prByteArray[i*2+1])
                prShortArray[i] = prValue.toShort()
                // values above 250 are capped at 250
                if (prShortArray[i] > 250)
                    prShortArray[i] = 250
            }

            return prShortArray
        }

    val avgSpo2: Byte
        get() {
            val spo2ByteArray = spo2Array.copyOf()

            // For spo2 bytes 95, 0, 97 the filter leaves 95 and 97, the average is 96.0 and 96 is
            // returned; an empty list averages to NaN, which gives 0.
            val validSpo2Values = spo2ByteArray.filter { (it > 0) }.map { it.toInt() }
            val avg = validSpo2Values.average()

            if (!avg.isNaN())
                return avg.toInt().toByte()
            else
                return 0
        }

    val statisticsDuration: Int
        get() {
            val spo2ByteArray = spo2Array.copyOf()

            // Counts samples from 1 to 89 inclusive, so bytes 95, 88, 0, 70 give 2.
            val validSpo2DurationValues = spo2ByteArray.filter { (0 < it && it<=89) }.map { it.toInt() }
            return validSpo2DurationValues.size
        }

    val avgPr: Short
        get() {
            val prShortArray = prValues
            // The upper bound 249 leaves out the 250 produced by the cap, so capped readings never
            // enter the average.
            val validPrValues = prShortArray.filter { (0<it && it<=249) }.map { it.toInt() }

            val avg = validPrValues.average()

            if (!avg.isNaN())
                return avg.toInt().toShort()
            else
                return 0
        }

    val maxSpo2: Byte
        get() {
            val spo2ByteArray = spo2Array.copyOf()

            if (spo2ByteArray.isNotEmpty()) {
                // No filter is applied here, unlike minSpo2, so zero bytes take part in the
                // maximum.
                return spo2ByteArray.maxOrNull() ?: 0
            } else {
                return 0
            }
        }

    val maxPr: Short
        get() {
            // Decodes the pairs itself instead of reading prValues, where the cap would turn
            // out-of-range readings into a valid-looking 250.
            val prByteArray = prArray.copyOf()
            val prShortArray = ShortArray(prByteArray.size / 2)

            for (i in 0..prShortArray.lastIndex) {
                prShortArray[i] = toSignedShort(prByteArray[i*2], prByteArray[i*2+1]).toShort()
                // values above 250 are marked as 251 and left out below
                if (prShortArray[i] > 250)
                    prShortArray[i] = 251
            }
            val validPrValues = prShortArray.filter { it < 251 }

            return validPrValues.maxOrNull() ?: 0
        }

    val minSpo2: Byte
        get() {
            val spo2ByteArray = spo2Array.copyOf()

            if (spo2ByteArray.isNotEmpty()) {
                val validSpo2Values = spo2ByteArray.filter { (it > 0) }
                return validSpo2Values.minOrNull() ?: 0
            } else {
                return 0
            }
        }

    val minPr: Short
        get() {
            val prShortArray = prValues
            // Capped values of 250 stay in this list; only non-positive values are removed.
            val validPrValues = prShortArray.filter { (it > 0) }

            return validPrValues.minOrNull() ?: 0
        }

}
