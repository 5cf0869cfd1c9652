/*
 * Holds one Realm record keyed by the device name plus a yyyyMMddHHmmss stamp of its local
 * creation time; Realm uses the empty constructor, while the dev constructor stamps the current
 * moment.
 */
package com.jalrelia.db.ex.bean

import com.blankj.utilcode.util.LogUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

open class CkPodAppRecord : RealmObject {
    @PrimaryKey
    var id: String = ""

    var name: String = ""

    var deviceName: String = ""

    var date: Date = Date()

    var spo2Array: ByteArray = ByteArray(0)

    var prArray: ByteArray = ByteArray(0)

    var tempArray: ByteArray = ByteArray(0)

    var state: Byte = 0

    var isDelete: Boolean = false

    var note: String = ""

    constructor()

    constructor(dev: String) {
        val dt = LocalDateTime.now()
        val year = dt.year

        val month = dt.monthValue
        val day = dt.dayOfMonth
        val hour = dt.hour
        val min = dt.minute
        val sec = dt.second

        val monStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        val hourStr = if (hour < 10) "0$hour" else hour.toString()
        val minStr = if (min < 10) "0$min" else min.toString()
        val secStr = if (sec < 10) "0$sec" else sec.toString()

        // Each part is zero-padded to two digits, so 9:05:03 ends the name with "090503"; two
        // records for one device in the same second share an id.
        name = year.toString() + monStr + dayStr + hourStr + minStr + secStr
        id = dev + name
        LogUtils.e("constructor : id == $id")
        deviceName = dev
        // date is derived from the same dt as name, in the system default zone, so both describe
        // one instant.
        var instant = dt.atZone(ZoneId.systemDefault()).toInstant()
        date = Date.from(instant)
    }
}
