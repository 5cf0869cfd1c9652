/*
 * Mutable record built with no arguments; each field is a var set after creation.
 */
package com.evvelor.baselib.data.bloodOxy

class SleepOldData {
    var id = 0
    var recordDate: Long = 0
    var userId = 0
    var deviceName = ""
    var deviceSn = ""
    var resourceData = ""
}
