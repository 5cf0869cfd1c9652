/*
 * Bundles a named daily-check record with optional file content, default null.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.cmd.CheckmeBleResponse

data class CkProDailyCheckData(
    val recordName: String,
    val dlcRecord: CheckmeBleResponse.DlcRecord,
    var fileContent: CheckmeBleResponse.FileContent? = null
)
