/*
 * Realm record keyed by id holding the integer readings sys, dia, pr, spo2 and spo2Pr, a note, a
 * status and an optional linked device.
 */
package com.jalrelia.db.oxysmart.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class PcRecord : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    var date: Date = Date()
    var sys: Int = 0
    var dia: Int = 0
    var pr: Int = 0
    var spo2: Int = 0
    var spo2Pr: Int = 0
    var note: String = ""
    var status: Int = 2
    var device: OxySmartDevice? = null
    var delStatus: Int = 0           // 是否逻辑删除
}
