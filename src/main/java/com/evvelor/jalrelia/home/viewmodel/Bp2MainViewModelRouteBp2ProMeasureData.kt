/*
 * Dispatches a downloaded file to a save routine by its runtime type: either ECG file kind goes to
 * saveBp2ProAndBp3EcgData, and a Bp2BleFile goes to saveBp2ProBpData.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.welsanex.blepro.ble.data.Bp2BleFile
import com.evvelor.lpble.data.Bp2ProAppDownEcgBleFile
import com.evvelor.lpble.data.Bp3AppDownEcgBleFile
import com.evvelor.lpble.download.SCENE
import com.jalrelia.db.room.DeviceInfo

fun Bp2MainViewModel.routeBp2ProMeasureData(
    it: Any?,
    model: Bp2MainViewModel,
    memberIds: List<Long>,
    scene: SCENE,
    deviceInfo: DeviceInfo,
    onComplete: (String) -> Unit
) {
    when (it) {
        is Bp2ProAppDownEcgBleFile, is Bp3AppDownEcgBleFile -> {
            model.saveBp2ProAndBp3EcgData(memberIds, it, scene, deviceInfo, onComplete)
        }
        is Bp2BleFile -> {
            // Only type 1 is saved; other types, null and unknown objects do nothing, and
            // onComplete never fires for them.
            if (it.type == 1 || it.type == 1) {
                model.saveBp2ProBpData(memberIds, it, scene, deviceInfo, onComplete) {

                }
            }
        }
    }
}
