/*
 * Defines a Realm-stored record of a file on a device, with its size, raw content bytes, a
 * downloaded flag, an owner and a deletion marker.
 */
package com.jalrelia.db.bp.bean

import io.realm.RealmObject

open class BeFile : RealmObject {
    var deviceName: String = ""
    var fileName: String = ""
    var version: Int = 0
    var type: Int = 0
    var fileSize: Int = 0
    var downloaded: Boolean = false
    var content: ByteArray = ByteArray(0)
    var userId: String = ""
    var isDelete: Boolean = false

    /**
     * Realm needs this no-argument constructor to build objects when it reads them.
     */
    constructor() : super()

    constructor(deviceName: String, fileName: String) : super() {
        this.deviceName = deviceName
        this.fileName = fileName
        downloaded = false
    }

    constructor(deviceName: String, fileName: String, userId: String) : super() {
        this.deviceName = deviceName
        this.fileName = fileName
        downloaded = false
        this.userId = userId
    }
}
