/*
 * Stores one PC80 device's name, address, type and version strings as a Realm object keyed by id.
 */
package com.jalrelia.db.duoek.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PC80Device : RealmObject() {

    /**
     * Defaults to -1; each stored device needs a distinct id.
     */
    @PrimaryKey
    var id = -1L

    var deviceName = "" //设备广播名称
    var macAddress = "" //设备mac地址

    var deviceType = 1

    var softwareVer = "" //软件版本
    var hardwareVer = "" //硬件版本
    var algorithmV  = ""      //算法版本
    var sn          = ""
    var branchCode  = ""              //客户代码

}
