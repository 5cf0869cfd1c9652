package com.evvelor.lib.oxysmart.objs.realm

import com.evvelor.baselib.obj.Bluetooth
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A connected oximeter/thermometer/monitor as stored in the OxySmart Realm, one per name.
 */
open class OxySmartDevice() : RealmObject() {

    @PrimaryKey
    var name: String = ""

    var hwV: String = ""
    var fmV: String = ""
    var btlV: String = ""
    var branchCode: String = ""
    var protocolV: String = ""
    var sn: String = ""

    /** The device just connected, known by its advertised name. */
    constructor(bluetooth: Bluetooth) : this() {
        name = bluetooth.name
    }
}
