/*
 * Reads a device info reply into its main and minor version numbers and a factory date, and keeps
 * the given device name.
 */
package com.evvelor.baselib.dto

import java.util.Calendar
import java.util.Date

class BpmDeviceInfo(bytes: ByteArray, deviceName: String) {
    var name: String = deviceName
    var secondVersion :Int  //内部小版本
    var mainVersion  :Int    //内部大版本
    var lastDate:Date       //出厂日期

    init {
        mainVersion=bytes[5].toInt()
        secondVersion=bytes[6].toInt()
        val calendar = Calendar.getInstance()
        // The year byte is an offset from 2000 and the month byte is 1-based, so it is shifted for
        // Calendar; the bytes array needs at least 10 entries.
        calendar.set( bytes[7].toInt() + 2000,bytes[8].toInt()-1,bytes[9].toInt())
        lastDate = calendar.time

    }


}
