/*
 * Defines a Realm-stored device record keyed by a Long primary key; the init block sets id to -1,
 * every String to empty and deviceType to 1.
 */
package com.jalrelia.db.bodyfat.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LescaleDevice : RealmObject() {
    @PrimaryKey
    var id: Long
    var deviceName: String
    var macAddress: String
    var deviceType: Int
    var sn: String
    var branchCode: String
    var softwareVer: String

    init {
        this.id = -1
        this.deviceName = ""
        this.macAddress = ""
        this.deviceType = 1
        this.sn = ""
        this.branchCode = ""
        this.softwareVer = ""
    }
}
