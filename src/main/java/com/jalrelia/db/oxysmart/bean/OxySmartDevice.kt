package com.jalrelia.db.oxysmart.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Open for Realm. A device is stored once per name, since name is the primary key.
 */
open class OxySmartDevice : RealmObject() {

    @PrimaryKey
    var name: String = ""

    var hwV: String = ""
    var fmV: String = ""
    var btlV: String = ""
    var branchCode: String = ""
    var protocolV: String = ""
    var sn: String = ""
}
