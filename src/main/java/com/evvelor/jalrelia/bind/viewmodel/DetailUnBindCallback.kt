/*
 * Ties a fixed bindInfo to the delete action, so a popup can start deletion by passing only
 * itself.
 */
package com.evvelor.jalrelia.bind.viewmodel

import com.evvelor.baselib.data.device.DeviceBindInfoRes
import com.evvelor.jalrelia.bind.dialog.VentilatorBindPopup

internal class DetailUnBindCallback(
    val doDeleteDevice: (
        deviceInfo: DeviceBindInfoRes,
        dialog: VentilatorBindPopup
    ) -> Unit, private val bindInfo: DeviceBindInfoRes
) {
    operator fun invoke(dialog: VentilatorBindPopup) {
        doDeleteDevice(bindInfo, dialog)
    }
}
