/*
 * Flips the finger oximeter's measuring-tip switch on its settings. It then checks that the new
 * state is written to the activity's data store under CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE.
 */
package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import device.Pc60FwDevice
import org.junit.Assert.assertEquals
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H7: the finger oximeter's measuring-tip switch changed on its settings is kept. */
@RunWith(AppTestRunner::class)
class OxySmartSettingTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun tipSwitchIsKept() {
        val settings = openSettings(Pc60FwDevice(), OxySmartDeviceSettingActivity::class.java)
        val switch = settings.binding.deviceOxySmart.oxyDeviceModeBtn
        val on = !switch.isChecked
        switch.performClick()
        idleUntil { true }
        // The default passed is !on, so a key that was never written fails the assertion instead
        // of matching by chance.
        assertEquals(on, settings.dataStoreUtils.getData("CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE", !on))
    }
}
