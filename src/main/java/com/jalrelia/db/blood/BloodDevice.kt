/*
 * Stores a blood device's details as a Realm object, one record per MAC address.
 */
package com.jalrelia.db.blood

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BloodDevice: RealmObject(){
    /**
     * Primary key, so each address can map to one stored row.
     */
    @PrimaryKey
    var macAddress: String = ""
    var deviceName: String = ""
    var deviceType: Int = 0
    var softwareV: String = ""
    var hardwareV: String = ""
    var batLevel: Int = 0
}
