/*
 * Deletes a bound ventilator from the bind popup. For ventilator models it shows loading and
 * requests deletion by server id and device name, and ToDeleteResultHandler completes the flow.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.data.device.DeviceBindInfoRes
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.bind.dialog.VentilatorBindPopup

internal class VentilatorDeleteAction(
    private val fragment: BindScannerFragment,
    private val activity: FragmentActivity
) : (DeviceBindInfoRes, VentilatorBindPopup) -> Unit {
    override fun invoke(item: DeviceBindInfoRes, dialog: VentilatorBindPopup) {
        // For any other model nothing happens: loading is not shown and the popup stays open.
        if (BleControl.isVentilator(item.model)) {
            fragment.showLoadingView(true)
            fragment.ventilatorSettingViewModel.toDeleteDeviceOnBinding(item.serverId,item.deviceName,fragment.appShareVM,ToDeleteResultHandler(fragment,dialog,activity))
        }
    }
}
