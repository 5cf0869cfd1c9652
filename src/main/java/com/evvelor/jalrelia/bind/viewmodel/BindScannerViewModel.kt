/*
 * Checks with the server whether a device, found by its type and serial number, is already bound,
 * and reports through an int callback. 1 means unbound or bound to this user; 0 or -1 come from
 * the two callbacks of a confirm dialog shown when another user holds it. -1 also covers an error
 * response or a failed request, and the event is kept in `infoEvent`.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Activity
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.kt.Response

class BindScannerViewModel : BaseViewModel() {

    /**
     * Holds the last event passed to `checkR20BindInfo`, set before the check starts.
     */
    var infoEvent: InterfaceEvent? = null
    fun checkR20BindInfo(
        userId: String,
        deviceName: String,
        event: InterfaceEvent,
        activity: Activity,
        result: (Int) -> Unit,
    ) {
        infoEvent = event
        val device = event.data as LepuDevice
        launch({
            val type = DeviceTools.deviceNameToType(deviceName)
            // A null serial number is sent as an empty string.
            val ret = repository.checkDeviceBindInfo(type, deviceName, device.sn ?: "")
            // A null result ends without calling `result`.
            ret?.let {
                if (ret is Response.Success) {
                    val id = ret.data
                    // Compares the string form of the returned id with `userId`; a null id means
                    // no one holds the device.
                    if (id == null || id.toString() == userId) {
                        result.invoke(1)
                    } else {
                        // The device is bound to another user: let the user decide whether to go on
                        DialogUtils.showCustomizeConfirmVerticalDialog(
                            activity,
                            R.string.device_has_bound,
                            null,
                            R.string.device_has_bound_tips,
                            null,
                            R.string.no,
                            R.string.yes,
                            { result.invoke(0) },
                            { result.invoke(-1) })
                    }
                }
                if (ret is Response.Error) {
                    val error = ret.exception
                    result.invoke(-1)
                }
            }
        }, {
            result.invoke(-1)
        })
    }
}
