/*
 * Fat-scale base view model that also listens to the VT device manager and ignores
 * adapter-disabled events.
 */
package com.evvelor.jalrelia.home.base

import com.vtrump.vtble.VTDeviceManager

abstract class BaseF1FatHomeViewModel : BaseFatBleHomeViewModel(), VTDeviceManager.VTDeviceManagerListener {

    override fun onBleAdapterDisable(address: String?) {
    }
}
