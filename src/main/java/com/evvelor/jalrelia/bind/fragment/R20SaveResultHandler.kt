/*
 * Maps an integer save result to the next step. A result of 0 saves and enters the device, -1
 * reports a save failure for this Bluetooth device, and any other value, such as 2, requests the
 * model's file list.
 */
package com.evvelor.jalrelia.bind.fragment

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.lpble.LpBleUtil

internal class R20SaveResultHandler(
    private val fragment: BindScannerFragment,
    private val bluetooth: Bluetooth,
    private val event: InterfaceEvent
) : (Int) -> Unit {
    override fun invoke(res: Int) {
        LogUtils.d("res---- $res")
        when (res) {
            0 -> {
                fragment.saveAndEnterDevice(event.model, event, false)
            }

            -1 -> {
                fragment.homeViewModel.saveFail(bluetooth)
            }

            else -> {
                LpBleUtil.getFileList(event.model, 1)
            }
        }
    }
}
