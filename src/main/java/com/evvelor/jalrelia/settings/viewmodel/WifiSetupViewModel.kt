/*
 * Sends a device's Wi-Fi network details to the repository in the background, returning nothing to
 * the caller.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.evvelor.baselib.mvvm.BaseViewModel

class WifiSetupViewModel: BaseViewModel() {

    fun uploadWifiInfo(userId: String, deviceSn: String, ssid: String, isAvailable: Int) {
        launch({
            repository.uploadWifiInfo(userId, deviceSn, ssid, isAvailable)
        }, {

        })
    }
}
