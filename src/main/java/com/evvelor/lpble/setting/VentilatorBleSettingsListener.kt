/*
 * Callbacks that report a read Wi-Fi configuration and the result of a Wi-Fi configuration write.
 */
package com.evvelor.lpble.setting

import com.welsanex.blepro.ble.data.Bp2WifiConfig

interface VentilatorBleSettingsListener : BleSettingListener{

    fun onGetWifiConfigInfo(config: Bp2WifiConfig)

    fun onSetWifiConfigResult(res : Boolean)
}
