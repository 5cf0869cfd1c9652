package com.jalrelia.db.fetal

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One stored fetal heart recording. date is the primary key, so at most one record exists per date
 * value. duration is "mm:ss" text; deviceType 0, 1 and 2 name the source device.
 */
open class DataRecord : RealmObject() {

    @PrimaryKey
    var date: Long = 0
    var recordStartTime: Long = 0
    var deviceType: Int = 0
    var kicks: Int = 0
    var duration: String = ""
    var note: String = ""
    var dataFileName: String = ""
    var soundFileName: String = ""
    var avgHr: Int = 0
    var maxHr: Int = 0
    var minHr: Int = 0
    var hasSound: Boolean = false
    var isRead: Boolean = false
    var dataRecords: ByteArray = ByteArray(0)
    var kickRecords: ByteArray = ByteArray(0)
}
