/*
 * Pairs a Bp3EcgList record with its file name and owner ids; the wave file defaults to null.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.data.Bp3EcgFile
import com.welsanex.blepro.ble.data.Bp3EcgList

data class Bp3AppDownEcgBleFile(
    val fileName: String,
    val userId: String,
    val memberId: Long,
    var paramData: Bp3EcgList.EcgRecord,
    var waveData: Bp3EcgFile? = null
)
