/*
 * Routes the result of a login step for one device model. After a successful login, a model
 * matching BleControl.isBabyFat is saved and entered directly, while a BP2 WiFi model opens the
 * scan screen with the Bluetooth name. A failed login only logs an error.
 */
package com.evvelor.jalrelia.bind.viewmodel

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.data.device.DeviceBindInfoRes
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.utils.AppNavigateUtil

internal class LoginResultCallback(
    private val model: Int,
    private val viewModel: BindHomeViewModel,
    private val activity: FragmentActivity,
    private val appShareViewModel: AppShareViewModel,
    private val bluetooth: Bluetooth
) {
    /**
     * loginResult is not read here, and a successful login for a model that matches neither check
     * does nothing.
     */
    operator fun invoke(isLogin: Boolean, loginResult: DeviceBindInfoRes?) {
        if (isLogin) {
            if (BleControl.isBabyFat(model)) {
                viewModel.saveAndEnterDevice(
                    model,
                    activity,
                    null,
                    appShareViewModel
                )
            } else if (BleControl.isBP2Wifi(model)) {
                AppNavigateUtil.startScanFragment(
                    activity,
                    model,
                    bluetooth.name
                )
            }
        } else {
            LogUtils.e("无法进入绑定")
        }
    }
}
