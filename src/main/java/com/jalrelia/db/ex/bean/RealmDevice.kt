/*
 * Holds one device's identity and version details as a Realm object keyed by its Bluetooth name.
 * The no-argument constructor leaves every field at its default, while the JSON constructor copies
 * a fixed set of keys. getString and getInt throw JSONException when a key is missing or cannot be
 * converted, so the JSON must carry all eleven keys.
 */
package com.jalrelia.db.ex.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

open class RealmDevice : RealmObject {
    /**
     * The primary key allows at most one stored record per name.
     */
    @PrimaryKey
    var name: String? = null  // 蓝牙名称
    var region: String? = null //所属地区
    var model: String? = null  //设备型号
    var hardwareVer: String? = null//硬件版本号
    var softwareVer: Int = 0//软件版本号
    var languageVer: Int = 0 //语音包版本
    var curLanguage: String? = null//当前语音包语言
    var spcpVer: String? = null  //sp控制芯片版本
    var fileVer: String? = null  //文件版本
    var mode: String? = null   //产品模式
    var sn: String? = null   //产品编号
    var branchCode: String? = null //分支代码

    /**
     * Realm needs this no-argument constructor to create instances itself.
     */
    constructor()

    constructor(name:String?, deviceJson : JSONObject) {
        this.name = name
        this.region = deviceJson.getString("Region")
        this.model = deviceJson.getString("Model")
        this.hardwareVer = deviceJson.getString("HardwareVer")
        this.softwareVer = deviceJson.getInt("SoftwareVer")
        this.languageVer = deviceJson.getInt("LanguageVer")
        this.curLanguage = deviceJson.getString("CurLanguage")
        this.spcpVer = deviceJson.getString("SPCPVer")
        this.fileVer = deviceJson.getString("FileVer")
        // The JSON key "Application" fills mode.
        this.mode = deviceJson.getString("Application")
        this.sn = deviceJson.getString("SN")
        this.branchCode = deviceJson.getString("BranchCode")
    }
}
