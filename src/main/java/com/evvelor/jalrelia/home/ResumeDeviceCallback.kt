/*
 * Passes each device it receives to the activity's shared view model as the app's current device.
 */
package com.evvelor.jalrelia.home

import com.jalrelia.db.room.DeviceInfo

class ResumeDeviceCallback(
    private val activity: HomeActivity
) : (DeviceInfo) -> Unit {
    override fun invoke(device: DeviceInfo) {
        activity.appShareVM.changeAppCurDevice(device)
    }
}
