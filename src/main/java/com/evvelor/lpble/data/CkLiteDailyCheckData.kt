/*
 * Bundles a named daily-check record with an optional ECG file, default null.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.cmd.CheckmeLeBleResponse

data class CkLiteDailyCheckData(
    val recordName: String,
    val dlcRecord: CheckmeLeBleResponse.DlcRecord,
    var ecg: CheckmeLeBleResponse.EcgFile? = null
)
