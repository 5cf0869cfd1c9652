/*
 * Extension helpers that turn a GluRecord's date fields into a timestamp or a file name.
 */
@file:JvmName("A606FileDownloadImplKt")

package com.evvelor.lpble.download

import com.welsanex.blepro.ble.cmd.ZHSGBleResponse
import com.evvelor.common.util.time.TimeUtils

/**
 * The record stores a two-digit year, so 24 becomes 2024 here.
 */
fun ZHSGBleResponse.GluRecord.getMeasureTime() =
    TimeUtils.getTimeToSpecificTime(
        this.year + 2000, this.month, this.day,
        this.hour, this.minute, this.second
    ).time


/**
 * The raw year is used and nothing is zero-padded: year 24, month 3, day 5 at 9:07:00 gives
 * "24-3-5-9-7-0".
 */
fun ZHSGBleResponse.GluRecord.buildFileName(): String {
    return "${this.year}-${this.month}-${this.day}-" +
            "${this.hour}-${this.minute}-${this.second}"
}
