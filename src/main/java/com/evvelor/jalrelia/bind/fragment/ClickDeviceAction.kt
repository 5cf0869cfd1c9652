/*
 * Handles a tap on a scanned device. An updater device is connected to directly, with loading
 * shown. Any other device first has its bind permission checked, and DeviceBindCallback continues
 * the flow.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.FragmentActivity
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.lpble.LpBleUtil

internal fun clickDevice(
    fragment: BindScannerFragment,
    activity: FragmentActivity,
    item: Bluetooth
) {
    if (LpBleUtil.isUpdater(item.name)) {
        val currDevice = fragment.appShareVM.curDevice.value
        // Reconnect for the currently selected device is dropped only if one exists.
        if (currDevice != null) {
            LpBleUtil.removeReconnect(currDevice.mac, currDevice.deviceName)
        }
        fragment.showLoadingView(true)
        fragment.homeViewModel._toConnectBluetooth.value = item
        LpBleUtil.connect(activity.application, item, false, true)
    } else {
        fragment.homeViewModel.checkBindEnable(
            activity,
            item.model,
            item,
            DeviceBindCallback(fragment, activity, item)
        )
    }
}
