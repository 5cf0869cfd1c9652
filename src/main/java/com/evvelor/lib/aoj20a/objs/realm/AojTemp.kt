/*
 * Stores one temperature reading in Realm as two raw bytes in hundredths of a degree, with its
 * date, user, note, mode and status. celDegree and fahDegree are stored caches computed from those
 * bytes by init and the set methods, using the same formatting as the string getters. After
 * changing temp0 or temp1, the set methods must be called again to keep the caches in step.
 */
package com.evvelor.lib.aoj20a.objs.realm

import com.evvelor.lib.oxysmart.ble.util.toSignedShort

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Calendar
import java.util.Date

open class AojTemp : RealmObject() {
    @PrimaryKey
    var id: Long = -1
    var date: Date = Date()
    var temp0: Byte = 0
    var temp1: Byte = 0
    var celDegree: Float = 0f
    var fahDegree: Float = 0f
    var user: AojUser? = null
    var note: String = ""
    var mode: Byte = 1
    var status: Byte = 0
    companion object {
        /**
         * Builds a new unmanaged instance field by field; the user reference is assigned as is,
         * not duplicated.
         */
        fun copy(item: AojTemp): AojTemp {
            val instance = AojTemp()
            instance.id = item.id
            instance.date = item.date
            instance.temp0 = item.temp0
            instance.temp1 = item.temp1
            instance.celDegree = item.celDegree
            instance.fahDegree = item.fahDegree
            instance.user = item.user
            instance.note = item.note
            instance.mode = item.mode
            instance.status = item.status
            return instance
        }
    }

    init {
        // With the default zero bytes this stores 0.0 Celsius and 32.0 Fahrenheit (0+3200+5 =
        // 3205, printed as "32.0").
        celDegree = celsiusTemp.toFloat()
        fahDegree = fahrenheitTemp.toFloat()
    }

    val celTemp: Float
    get() {
        return celsiusTemp.toFloat()
    }

    /**
     * Call after changing temp0 or temp1, since celDegree is not recomputed on its own.
     */
    fun setCelsiusTemp() {
        celDegree = celsiusTemp.toFloat()
    }

    val fahTemp: Float
    get() {
        return fahrenheitTemp.toFloat()
    }

    fun setFahrenheitTemp() {
        fahDegree = fahrenheitTemp.toFloat()
    }

    val celsiusTemp: String
        get() {
            val temp = (toSignedShort(temp1, temp0).toShort()) + 5
            val integer = temp/100
            val decimal = temp%100/10
            return "$integer.$decimal"
        }

    val fahrenheitTemp: String
        get() {
            val temp = ((toSignedShort(temp1, temp0).toShort()) * 18) / 10 + 3200 + 5
            val integer = temp/100
            val decimal = temp%100/10
            return "$integer.$decimal"
        }

    fun setDateTime(year: Byte, month: Byte, day: Byte, hour: Byte, minute: Byte) {
        val calendar = Calendar.getInstance()
        // Starts from the existing date, so its seconds and milliseconds carry over.
        calendar.time = date
        // The year byte counts years from 2000 and the month byte is 1-based, so 24 and 3 become
        // 2024 and Calendar month 2.
        calendar.set(Calendar.YEAR, year + 2000)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day.toInt())
        calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
        calendar.set(Calendar.MINUTE, minute.toInt())
        date = calendar.time
    }
}
