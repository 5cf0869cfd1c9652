/*
 * Holds one device configuration row as plain values with integer option flags, and converts it
 * into a DevicePersonalConfig whose flags are booleans. The conversion passes each field straight
 * across and changes only the five integer flags.
 */
package com.jalrelia.db.room.config

/**
 * Each flag defaults to 0, so a caller that leaves a flag out gets false after conversion. Every
 * other field, including the URLs and the email, must be supplied.
 */
data class DevicePersonalConfigDto constructor(
    val id: Int,
    val branchCode: String,
    val branchSubject: String,
    val productType: Int,
    val deviceMode: String,
    val deviceName: String,
    val blueToothName: String,
    val materialNo: String,
    val snLength: String,
    val remark: String,
    val realTimeLogoFlag: Int = 0,
    val realTimeLogoUrl: String,
    val myPageHelpFlag: Int = 0,
    val myPageHelpUrl: String,
    val visitWebsiteFlag: Int = 0,
    val websiteUrl: String,
    val memberCenterFlag: Int = 0,
    val afterSaleEmail: String,
    val createTime: String,
    val updateTime: String,
    val isDeleted: Int = 0
) {
    // Integer flags count as set only when they equal 1.
    fun convert2DevicePersonalConfig(): DevicePersonalConfig {
        // The arguments are passed by position, so they must follow the order of
        // DevicePersonalConfig's parameters. Many of them are Strings, so swapping two of them
        // would still compile. Any flag other than 1, such as 2 or -1, becomes false.
        return DevicePersonalConfig(
            this.id,
            this.branchCode,
            this.branchSubject,
            this.productType,
            this.deviceMode,
            this.deviceName,
            this.blueToothName,
            this.materialNo,
            this.snLength,
            this.remark,
            this.realTimeLogoFlag == 1,
            this.realTimeLogoUrl,
            this.myPageHelpFlag == 1,
            this.myPageHelpUrl,
            this.visitWebsiteFlag == 1,
            this.websiteUrl,
            this.memberCenterFlag == 1,
            this.afterSaleEmail,
            this.createTime,
            this.updateTime,
            this.isDeleted == 1
        )
    }
}
