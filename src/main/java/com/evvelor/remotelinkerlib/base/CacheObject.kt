/*
 * Keeps this module's settings in one SharedPreferences file through SPUtils, holding nothing in
 * fields: each getter and setter goes to SPUtils again. Device SN, branch code, Wi-Fi details and
 * names use fixed keys, while the five reminder settings append "-" and the stored device SN to
 * their key, so each device keeps its own set. saveDeviceSN therefore has to run before reminder
 * values are read or saved for a device; until then the suffix is empty and all devices share one
 * set. The properties lower down are read-through or write-through views of the same file.
 */
package com.evvelor.remotelinkerlib.base

import com.blankj.utilcode.util.SPUtils

object CacheObject {

    private const val spName = "remoteLinkerCache"
    private const val keyDeviceSN = "keyDeviceSN"
    private const val keyDeviceBranchCode = "keyDeviceBranchCode"

    private const val keyWifiSSID = "keyWifiSSID"
    private const val keyWifiPwd = "keyWifiPwd"
    private const val keyShowSupportLinker = "keyShowSupportLinker"

    private const val keyBloodOxyReminderValue = "keyBloodOxyReminderValue"
    private const val keyHRReminderHeighThreshold = "keyHRReminderHeighThreshold"
    private const val keyHRReminderLowThreshold = "keyHRReminderLowThreshold"
    private const val keyIsOpenBloodOxyReminder = "keyIsOpenBloodOxyReminder"
    private const val keyIsOpenHRReminder = "keyIsOpenHRReminder"

    /**
     * The stored key is the base key plus "-" plus the SN: with SN "ABC" it is
     * "keyIsOpenBloodOxyReminder-ABC". When nothing is stored, the getter returns true, so
     * reminders start enabled.
     */
    fun saveIsOpenBloodOxyReminder(isOpen: Boolean = true) {
        SPUtils.getInstance(spName).put(keyIsOpenBloodOxyReminder + "-" + getDeviceSN(),isOpen)
    }

    fun getIsOpenBloodOxyReminder(): Boolean {
        return SPUtils.getInstance(spName).getBoolean(keyIsOpenBloodOxyReminder + "-" + getDeviceSN(),true)
    }

    fun saveIsOpenHRReminder(isOpen: Boolean = true) {
        SPUtils.getInstance(spName).put(keyIsOpenHRReminder + "-" + getDeviceSN(),isOpen)
    }

    fun getIsOpenHRReminder(): Boolean {
        return SPUtils.getInstance(spName).getBoolean(keyIsOpenHRReminder + "-" + getDeviceSN(),true)
    }

    /**
     * 88 is both the save default and the read default, so calling the save with no argument and
     * never saving read back the same value.
     */
    fun saveBloodOxyReminder(value:Int = 88) {
        SPUtils.getInstance(spName).put(keyBloodOxyReminderValue + "-" + getDeviceSN(),value)
    }

    fun getBloodOxyReminder(): Int {
        return SPUtils.getInstance(spName).getInt(keyBloodOxyReminderValue+ "-" + getDeviceSN(), 88)
    }

    /**
     * High and low heart-rate thresholds default to 120 and 50, matched on save and read, and each
     * is stored on its own key.
     */
    fun saveHRReminderHeighThreshold(thresholdValue:Int = 120) {
        SPUtils.getInstance(spName).put(keyHRReminderHeighThreshold + "-" + getDeviceSN(),thresholdValue)
    }

    fun getHRReminderHeighThreshold(): Int {
        return SPUtils.getInstance(spName).getInt(keyHRReminderHeighThreshold + "-" + getDeviceSN(), 120)
    }

    fun saveHRReminderLowThreshold(thresholdValue:Int = 50) {
        SPUtils.getInstance(spName).put(keyHRReminderLowThreshold + "-" + getDeviceSN(),thresholdValue)
    }

    fun getHRReminderLowThreshold(): Int {
        return SPUtils.getInstance(spName).getInt(keyHRReminderLowThreshold + "-" + getDeviceSN(), 50)
    }


    /**
     * Changing the SN moves every reminder getter and setter to the new device's keys; values
     * saved for the old SN stay in the file under the old suffix.
     */
    fun saveDeviceSN(deviceSN:String = "") {
        SPUtils.getInstance(spName).put(keyDeviceSN,deviceSN)
    }

    /**
     * RemoteLinkerDelegateImp checks this before offering the support dialog; it reads true when
     * never saved.
     */
    fun saveShowSupportLinkerEnable(isEnable:Boolean= true) {
        SPUtils.getInstance(spName).put(keyShowSupportLinker,isEnable)
    }

    fun isShowSupporkLinkerEnable(): Boolean {
        return SPUtils.getInstance(spName).getBoolean(keyShowSupportLinker,true)
    }

    fun getDeviceSN(): String {
        return SPUtils.getInstance(spName).getString(keyDeviceSN,"")
    }

    fun saveDeviceBranchCode(branchCode:String = "") {
        SPUtils.getInstance(spName).put(keyDeviceBranchCode,branchCode)
    }

    fun getDeviceBranchCode(): String {
        return SPUtils.getInstance(spName).getString(keyDeviceBranchCode,"")
    }

    fun saveWifiSSID(ssid:String = "") {
        SPUtils.getInstance(spName).put(keyWifiSSID,ssid)
    }

    fun getWifiSSID(): String {
        return SPUtils.getInstance(spName).getString(keyWifiSSID,"")
    }

    fun saveWifiPwd(pwd:String = "") {
        SPUtils.getInstance(spName).put(keyWifiPwd,pwd)
    }

    fun getWifiPwd(): String {
        return SPUtils.getInstance(spName).getString(keyWifiPwd,"")
    }

    /**
     * These keys back the property accessors below rather than save/get function pairs.
     */
    private const val keyLinkId = "keyLinkId"
    private const val keyShareId = "keyShareId"
    private const val keyDeviceName = "keyDeviceName"
    private const val keyRMVLinkDeviceName = "keyRMVLinkDeviceName"
    private const val keyBleDeviceScanName = "keyBleDeviceScanName"
    private const val keyAccountName = "keyAccountName"
    private const val keyAccountEmail = "keyAccountEmail"
    private const val keyShareByUserName = "keyShareByUserName"

    /*
     * Property forms of the stored values. The getters keep other JVM names so that the get*
     * functions above stay as they are.
     */
    val wifiSSID: String
        @JvmName("wifiSSIDValue") get() = getWifiSSID()

    val wifiPwd: String
        @JvmName("wifiPwdValue") get() = getWifiPwd()

    val deviceSN: String
        @JvmName("deviceSNValue") get() = getDeviceSN()

    val bloodOxyReminder: Int
        @JvmName("bloodOxyReminderValue") get() = getBloodOxyReminder()

    val hRReminderHeighThreshold: Int
        @JvmName("hRReminderHeighThresholdValue") get() = getHRReminderHeighThreshold()

    val hRReminderLowThreshold: Int
        @JvmName("hRReminderLowThresholdValue") get() = getHRReminderLowThreshold()

    /** Linker and share ids of the linker in use; -1 when not known. */
    fun saveLinkId(linkId: Int = -1) {
        SPUtils.getInstance(spName).put(keyLinkId, linkId)
    }

    /**
     * -1 here means either nothing was ever saved or saveLinkId ran with its default.
     */
    val linkId: Int
        get() = SPUtils.getInstance(spName).getInt(keyLinkId, -1)

    fun saveShareId(shareId: Int = -1) {
        SPUtils.getInstance(spName).put(keyShareId, shareId)
    }

    val shareId: Int
        get() = SPUtils.getInstance(spName).getInt(keyShareId, -1)

    /**
     * Assigning writes straight to SPUtils; an empty string is the value for never set.
     */
    var deviceName: String
        get() = SPUtils.getInstance(spName).getString(keyDeviceName, "")
        set(value) = SPUtils.getInstance(spName).put(keyDeviceName, value)

    var RMVLinkDeviceName: String
        get() = SPUtils.getInstance(spName).getString(keyRMVLinkDeviceName, "")
        set(value) = SPUtils.getInstance(spName).put(keyRMVLinkDeviceName, value)

    /**
     * Case-insensitive substring match: "MyOxyLink-1" lowercases to "myoxylink-1" and counts,
     * while an empty stored name never matches.
     */
    val isCurrentDeviceIsOxylink: Boolean
        get() = RMVLinkDeviceName.lowercase().contains("oxylink")

    var bleDeviceScanName: String
        get() = SPUtils.getInstance(spName).getString(keyBleDeviceScanName, "")
        set(value) = SPUtils.getInstance(spName).put(keyBleDeviceScanName, value)

    var accountName: String
        get() = SPUtils.getInstance(spName).getString(keyAccountName, "")
        set(value) = SPUtils.getInstance(spName).put(keyAccountName, value)

    var accountEmail: String
        get() = SPUtils.getInstance(spName).getString(keyAccountEmail, "")
        set(value) = SPUtils.getInstance(spName).put(keyAccountEmail, value)

    var shareByUserName: String
        get() = SPUtils.getInstance(spName).getString(keyShareByUserName, "")
        set(value) = SPUtils.getInstance(spName).put(keyShareByUserName, value)
}
