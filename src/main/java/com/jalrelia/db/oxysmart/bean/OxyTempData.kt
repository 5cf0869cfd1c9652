/*
 * Realm record keyed by id that stores a tempData text payload with a timestamp and the name and
 * serial of the device it belongs to.
 */
package com.jalrelia.db.oxysmart.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class OxyTempData : RealmObject() {
    @PrimaryKey
    var id: Long = -1

    var date: Date = Date()
    var tempData: String? = ""
    var deviceName: String? = ""
    var deviceSn: String? = ""

    override fun toString(): String {
        return "OxyTempData: id= $id date= $date tempData: $tempData deviceName= $deviceName sn= $deviceSn"
    }
}
