/*
 * Realm record for one device file, holding its name, version, type, size, download flag and raw
 * bytes; the init block gives the lateinit fields empty values, so every instance starts
 * initialized.
 */
package com.evvelor.bp.objs

import io.realm.RealmObject

open class BeFile(): RealmObject() {
    lateinit var deviceName: String
    lateinit var fileName: String
    var version: Int = 0                    //version
    var type: Int = 0                       //file type
    var fileSize: Int = 0
    var downloaded: Boolean = false
    lateinit var content: ByteArray

    init {
        deviceName = ""
        fileName = ""
        content = byteArrayOf()
    }

    constructor(deviceName: String, fileName: String) : this() {
        this.deviceName = deviceName
        this.fileName = fileName
        downloaded = false
    }
}
