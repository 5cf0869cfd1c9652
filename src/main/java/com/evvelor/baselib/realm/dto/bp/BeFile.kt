/*
 * A Realm record of one device file, holding its raw content, a download flag and a soft-delete
 * flag.
 */
package com.evvelor.baselib.realm.dto.bp

import io.realm.RealmObject

open class BeFile : RealmObject {
    constructor() {
        deviceName = ""
        fileName = ""
        content = byteArrayOf()
        userId = ""
    }

    var deviceName = ""
    var fileName = ""
    var version: Int = 0
    var type: Int = 0
    var fileSize: Int = 0
    var downloaded = false
    var content = byteArrayOf()
    var userId = ""

    // 删除标识  当执行删除后不会直接删除，通过此字段标记删除。
    var isDelete: Boolean = false

    /**
     * Both named constructors run the no-arg one first, so content starts empty and userId stays
     * blank unless it is given.
     */
    constructor(deviceName: String, fileName: String) : this() {
        this.deviceName = deviceName
        this.fileName = fileName
        downloaded = false
    }

    constructor(deviceName: String, fileName: String, userId: String) : this() {
        this.deviceName = deviceName
        this.fileName = fileName
        downloaded = false
        this.userId = userId
    }
}
