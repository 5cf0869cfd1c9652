/*
 * Pairs an ECG list record with its file name and owner ids; wave data defaults to null.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.data.LeBp2wEcgFile
import com.welsanex.blepro.ble.data.LeBp2wEcgList

data class Bp2ProAppDownEcgBleFile(
    val fileName: String,
    val userId: String,
    val memberId: Long,
    var paramData: LeBp2wEcgList.EcgRecord,
    var waveData: LeBp2wEcgFile? = null
)
