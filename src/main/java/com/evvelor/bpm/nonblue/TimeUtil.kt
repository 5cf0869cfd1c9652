/*
 * Converts a 12-hour time plus a flag into java.util.Date, and keeps pieces of the current time in
 * companion fields shared by all callers. updateTime is called on an instance but refreshes all of
 * those shared fields from the system clock. The split values it stores use the same year and
 * month base that timeModifyDate and timeModify take, so they can be passed back unchanged.
 */
package com.evvelor.bpm.nonblue

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeUtil {
    companion object {
        var isAM = 0
        var hour = 0
        var minute = 0
        var month = 0
        var date = 0
        var year = 0
        var timeString = ""
        var dateString = ""
        var homeTimeString = ""

        fun timeModifyDate(minute: Int,hr: Int,isAm: Int,year:Int,month:Int,day:Int): Date {
            var hour: Int
            // isAm 1 adds 12: hr 3 with isAm 1 becomes hour 15, which timeModify formats as 3:mm
            // PM.
            hour = if (isAm == 1) {
                hr + 12
            } else {
                hr
            }
            val myDate = Date(year,month,day,hour, minute)
            return myDate
        }

        fun timeModify(minute: Int,hr: Int,isAm: Int,year:Int,month:Int,day:Int):String{
            var hour:Int
            hour = if (isAm == 1) {
                hr + 12
            } else {
                hr
            }
            val myDate = Date(year,month,day,hour, minute)
            val cal = Calendar.getInstance()
            cal.time = myDate
            val sdf = SimpleDateFormat("h:mm a MMM d, yyyy")
            return sdf.format(cal.time)
        }
    }

    fun updateTime() {
        val date = Date(System.currentTimeMillis())
        val cal = Calendar.getInstance()
        cal.time = date

        var simpleDateFormat = SimpleDateFormat("MMM d, yyyy")
        dateString = simpleDateFormat.format(cal.time)

        simpleDateFormat = SimpleDateFormat("h:mm a")
        timeString = simpleDateFormat.format(cal.time)

        simpleDateFormat = SimpleDateFormat("h:mm a MMM d, yyyy")
        homeTimeString = simpleDateFormat.format(cal.time)


            // isAM is 1 for hours after 12, with hour then kept on a 12-hour clock
            if (cal.time.hours > 12) {
                isAM = 1
                hour = cal.time.hours - 12
            } else {
                isAM = 0
                hour = cal.time.hours
            }

            minute = cal.time.minutes
            // Month counts from 0 and year from 1900, as the deprecated Date getters return them.
            month = cal.time.month
            TimeUtil.date = cal.time.date
            year = cal.time.year

    }
}
