/*
 * Adds a Wi-Fi config callback to the blood-pressure listener, passing the raw event.
 */
package com.evvelor.lpble.setting

import com.welsanex.blepro.event.InterfaceEvent

interface Bp2wBleSettingsListener: BpBleSettingsListener {
    /**
     * Wi-Fi配置回调
     */
    fun onReceiveBp2wWifiConfigSuccess(event: InterfaceEvent)
}
