/*
 * Realm record of one temperature reading: raw bytes, a float temp in Celsius, derived Celsius and
 * Fahrenheit values, a date and a link to its user. The get methods round temp to one decimal
 * through text, and the set methods store that text as a float. Because of this, temp must be set
 * before setCelsiusTemp or setFahrenheitTemp is called.
 */
package com.jalrelia.db.oxysmart.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.Date

open class AojTemp : RealmObject() {
    @PrimaryKey
    var id: Long = -1
    var date = Date()
    var temp0: Byte = 0
    var temp1: Byte = 0
    var temp: Float = 0f
    var celDegree: Float = 0f
    var fahDegree: Float = 0f
    var user: AojUser? = null
    var note: String = ""
    var mode: Byte = 1
    var status: Byte = 0


    /**
     * Adds 5 hundredths and then truncates, which rounds to one decimal: 36.57 gives 3662, so 36
     * and 6, which makes "36.6".
     */
    fun getCelsiusTemp() = (((temp * 100 + 5) / 100f).toInt()).toString() + "." +
            (((temp * 100 + 5) % 100 / 10f).toInt()).toString()

    fun getCelTemp(): Float {
        return getCelsiusTemp().toFloat()
    }

    /**
     * Fahrenheit in hundredths is temp*180+3200; for 37.0 that value plus 5 is 9865, which gives
     * "98.6".
     */
    fun getFahrenheitTemp() = (((temp * 18 * 100 / 10 + 3200 + 5) / 100f).toInt()).toString() + "." +
            ((((temp * 18 * 100 / 10 + 3200 + 5) % 100) / 10f).toInt()).toString()

    fun getFahTemp(): Float {
        return getFahrenheitTemp().toFloat()
    }

    fun setCelsiusTemp() {
        celDegree = getCelsiusTemp().toFloat()
    }

    fun setFahrenheitTemp() {
        fahDegree = getFahrenheitTemp().toFloat()
    }

    /**
     * yearByte is an offset from 2000; monthByte counts from 1 and Calendar from 0.
     */
    fun setDateTime(yearByte: Byte, monthByte: Byte, dayByte: Byte, hourByte: Byte, minuteByte: Byte) {
        // Starts from the current date, so its seconds and milliseconds carry over unchanged.
        val mDateCalendar = Calendar.getInstance()
        mDateCalendar.time = date
        val year = yearByte + 2000
        val month = monthByte - 1
        val day = dayByte.toInt()
        val hour = hourByte.toInt()
        val minute = minuteByte.toInt()
        mDateCalendar.set(Calendar.YEAR, year)
        mDateCalendar.set(Calendar.MONTH, month)
        mDateCalendar.set(Calendar.DAY_OF_MONTH, day)
        mDateCalendar.set(Calendar.HOUR_OF_DAY, hour)
        mDateCalendar.set(Calendar.MINUTE, minute)

        date = mDateCalendar.time
    }


    /**
     * Takes a full year and a month counting from 1, like the byte version.
     */
    fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        val mDateCalendar = Calendar.getInstance()
        mDateCalendar.time = date
        mDateCalendar.set(Calendar.YEAR, year)
        mDateCalendar.set(Calendar.MONTH, month - 1)
        mDateCalendar.set(Calendar.DAY_OF_MONTH, day)
        mDateCalendar.set(Calendar.HOUR_OF_DAY, hour)
        mDateCalendar.set(Calendar.MINUTE, minute)

        date = mDateCalendar.time
    }



    companion object{
        /**
         * Builds an unmanaged copy field by field; the copy shares the same date and user objects
         * rather than duplicating them.
         */
        fun copy(item: AojTemp): AojTemp{
            return AojTemp().apply {
                id = item.id
                date = item.date
                temp0 = item.temp0
                temp1 = item.temp1
                temp = item.temp
                celDegree = item.celDegree
                fahDegree = item.fahDegree
                user = item.user
                note = item.note
                mode = item.mode
                status = item.status
            }
        }
    }

}
