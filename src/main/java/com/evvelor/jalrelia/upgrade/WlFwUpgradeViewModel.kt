/*
 * Replaces the DFU step of BaseFwUpgradeViewModel with LescaleBleUtils and keeps the inherited
 * plan, download and progress logic.
 */
package com.evvelor.jalrelia.upgrade

import androidx.lifecycle.viewModelScope
import cn.icomon.icdevicemanager.model.device.ICDevice
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import java.io.File
import kotlinx.coroutines.launch

class WlFwUpgradeViewModel : BaseFwUpgradeViewModel() {

    /**
     * Removes the device from LescaleBleUtils first, and starts the upgrade with the zip path only
     * in the callback passed to removeDevice.
     */
    override fun doDecompressZipAndUpgradeDevice(file: File, address: String?, name: String?) {
        LogUtils.d("doDecompressZipAndUpgradeDevice...")
        if (address == null) return
        if (name == null) return

        showLoadingView(true)
        viewModelScope.launch {
            LescaleBleUtils.removeDevice(address) {
                val device = ICDevice()
                device.macAddr = address
                LescaleBleUtils.upgradeDevice(device, file.absolutePath)
            }
        }
    }

    /**
     * Does nothing if no dfuAddress is stored; otherwise it stops the upgrade and adds the address
     * back, undoing the removal made before the upgrade.
     */
    fun stopUpgradeDevice() {
        if (dfuAddress == null) return

        val device = ICDevice()
        device.macAddr = dfuAddress
        LescaleBleUtils.stopUpgradeDevice(device)
        LescaleBleUtils.addDevice(device.macAddr)
    }

}
