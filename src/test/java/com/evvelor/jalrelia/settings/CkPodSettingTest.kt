/*
 * Flips the Checkme Pod's offline-mode switch on its settings screen and reads the data store
 * under a key built from the current device, so the value is checked for that device alone.
 */
package com.evvelor.jalrelia.settings

import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import device.LpV2Device
import org.junit.Assert.assertEquals
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H8: the Checkme Pod's offline-mode switch changed on its settings is kept for that device. */
@RunWith(AppTestRunner::class)
class CkPodSettingTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun offlineSwitchIsKept() {
        val pod = LpV2Device("Checkme Pod 0001", "C0:00:00:00:00:22", emptyMap(), emptyMap())
        val settings = openSettings(pod, CkPodDeviceSettingActivity::class.java, onAir = false)
        val switch = settings.binding.deviceO2.setOfflineSwitch
        val on = !switch.isChecked
        switch.isPressed = true // a finger on it
        switch.performClick()
        // Called with a condition that is already true, only to let the queued save run, because
        // the read below is not polled.
        idleUntil { true }
        // The key joins the offline-switch key with the shared view model's current device; the !!
        // relies on openSettings having set that device.
        val key = AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(settings.appShareVM.curDevice.value!!)
        assertEquals(on, settings.dataStoreUtils.getData(key, !on))
    }
}
