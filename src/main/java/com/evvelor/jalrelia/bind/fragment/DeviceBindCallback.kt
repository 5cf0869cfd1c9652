/*
 * Receives the result of the bind-permission check. When binding is permitted, it drops reconnect
 * for the current device and starts the bind. When it is refused, it logs the refusal and, if bind
 * info came back, asks to unbind that device, with a VentilatorDeleteAction as the follow-up.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.data.device.DeviceBindInfoRes
import com.evvelor.lpble.LpBleUtil

internal class DeviceBindCallback(
    private val fragment: BindScannerFragment,
    private val activity: FragmentActivity,
    private val bluetooth: Bluetooth
) : (Boolean, DeviceBindInfoRes?) -> Unit {
    override fun invoke(permit: Boolean, item: DeviceBindInfoRes?) {
        if (permit) {
            val currDevice = fragment.appShareVM.curDevice.value
            if (currDevice != null) {
                LpBleUtil.removeReconnect(currDevice.mac, currDevice.deviceName)
            }
            fragment.doBind(activity, bluetooth)
        } else {
            LogUtils.e("无法进入绑定")
            // A refusal without bind info ends with only the log line.
            if (item != null) {
                fragment.homeViewModel.detailUnBind(
                    activity, item, VentilatorDeleteAction(fragment,activity)
                )
            }
        }
    }
}
