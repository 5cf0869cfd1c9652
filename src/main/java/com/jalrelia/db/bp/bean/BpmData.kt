/*
 * Models one stored measurement with sys, dia and pr values as a Realm object. It is built either
 * empty with defaults or decoded from a raw record at fixed byte offsets, keyed by a string made
 * from user, store index and minute.
 */
package com.jalrelia.db.bp.bean

import com.evvelor.common.util.inform.ByteUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.Date

open class BpmData(): RealmObject() {
    @PrimaryKey
    lateinit var id: String

    var sys: Int
    var dia: Int
    var pr: Int
    var regularHrFlag: Byte
    var userId: Byte
    var storeId: Int
    lateinit var date: Date
    lateinit var note: String
    var isDelete: Boolean
    var isRead: Boolean

    /**
     * Every property gets a default here so the no-argument constructor yields a complete object,
     * and the byte constructor starts from these values.
     */
    init {
        id = ""
        date = Date()
        note = ""
        sys = 0
        dia = 0
        pr = 0
        regularHrFlag = 0
        userId = 0
        storeId = 0
        isDelete = false
        isRead = false
    }

    // Decodes a raw measurement record; the id is built from user, store index and timestamp
    constructor(bytes: ByteArray): this() {
        // Offsets 5 to 18 are read, so the array needs at least 19 bytes or indexing throws.
        sys = ByteUtils.toSignedInt(bytes[6], bytes[5])
        dia = ByteUtils.toSignedInt(bytes[8], bytes[7])
        regularHrFlag = bytes[9]
        pr = ByteUtils.toInt(bytes[10])
        userId = bytes[11]
        storeId = ByteUtils.toSignedInt(bytes[13], bytes[12])
        val calendar: Calendar = Calendar.getInstance()
        calendar.clear()
        val year: Int = bytes[14] + 2000
        val month: Byte = bytes[15]
        val day: Byte = bytes[16]
        val hour: Byte = bytes[17]
        val minute: Byte = bytes[18]
        // Calendar months are zero-based, so month 3 becomes index 2, and clear() above leaves
        // seconds and milliseconds at zero.
        calendar.set(year, month - 1, day.toInt(), hour.toInt(), minute.toInt())
        date = calendar.time
        // Values are joined without separators, e.g. user 1, store 12, year 2024, month 3, day 5,
        // 09:07 gives "11220243597".
        id = "$userId$storeId$year$month$day$hour$minute"
    }
}
