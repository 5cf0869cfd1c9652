/*
 * Holds one ECG record's file name, owner ids, a replaceable parameter record and optional wave
 * data, absent by default.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.data.LeBp2wEcgFile
import com.welsanex.blepro.ble.data.LeBp2wEcgList

data class Bp2ProEcgBleFile(
    val fileName: String,
    val userId: String,
    val memberId: Long,
    var paramData: LeBp2wEcgList.EcgRecord,
    var waveData: LeBp2wEcgFile? = null
)
