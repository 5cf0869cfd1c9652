/*
 * Reads a device info frame: versions from bytes 5 and 6, and a date from bytes 7 to 9.
 */
package com.evvelor.bpm.objs

import java.util.Calendar
import java.util.Date

class BpmDeviceInfo(bytes: ByteArray, deviceName: String) {
    var name: String = deviceName
    var mainVersion: Int = bytes[5].toInt()
    var secondVersion: Int = bytes[6].toInt()
    var lastDate: Date

    init {
        val calendar = Calendar.getInstance()
        // The time of day is kept from the current clock.
        calendar.set(
            bytes[7] + 2000,
            bytes[8] - 1,
            bytes[9].toInt()
        )
        lastDate = calendar.time

    }

}
