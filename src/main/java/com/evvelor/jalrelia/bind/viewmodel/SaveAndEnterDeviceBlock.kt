/*
 * Saves a scanned Bluetooth device and then enters it, choosing one of three save paths from the
 * model field. The model 91 path and the ventilator path hand the Bluetooth object, activity and
 * shared view model straight to the view model. The general path collects the returned flow with a
 * SaveDeviceCollector, which does the upload and the device switch. On every path the saved model,
 * name and MAC come from b, not from the model field.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Activity
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.control.BleControl

internal class SaveAndEnterDeviceBlock(
    val model: Int,
    private val viewModel: BindHomeViewModel,
    private val b: Bluetooth,
    val event: InterfaceEvent?,
    private val appShareViewModel: AppShareViewModel,
    private val activity: Activity,
    val isDownHistory: Boolean
) {
    suspend operator fun invoke() {
        // model 91 is saved through the CK-Pro path
        if (model == 91) {
            viewModel.saveDeviceInfoForCkpro(
                userId = LoginHelper.userId,
                model = b.model,
                deviceName = b.name,
                mac = b.macAddr,
                event = event,
                appShareViewModel = appShareViewModel,
                b = b,
                activity = activity
            )
        } else if (BleControl.isVentilator(model)) {
            // isDownHistory reaches the ventilator and general paths but not the model 91 path.
            viewModel.saveDeviceInfoVentilator(
                userId = LoginHelper.userId,
                model = b.model,
                deviceName = b.name,
                mac = b.macAddr,
                event = event,
                appShareViewModel = appShareViewModel,
                b = b,
                activity = activity,
                isDownHistory = isDownHistory
            )
        } else {
            viewModel.saveDeviceInfo(
                userId = LoginHelper.userId,
                model = b.model,
                deviceName = b.name,
                mac = b.macAddr,
                event = event,
                isDownHistory = isDownHistory
            ).collect(SaveDeviceCollector(viewModel, appShareViewModel, b, activity))
        }
    }
}
