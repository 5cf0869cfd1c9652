/*
 * Realm record of one reading session from a linked device, holding prArray and spo2Array samples
 * as raw bytes, with a status and a note.
 */
package com.jalrelia.db.oxysmart.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class OxySmartData: RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var date = Date()
    var device: OxySmartDevice? = null
    var prArray: ByteArray = byteArrayOf()
    var spo2Array: ByteArray = byteArrayOf()
    var status: Int = 0
    var note: String = ""
}
