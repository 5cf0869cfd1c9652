/*
 * Opens the settings for a meter named LPM311 0001 with the device off air and checks its rows at
 * once: the firmware version and factory-reset rows are GONE, while delete device stays VISIBLE.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import device.LpV2Device
import org.junit.Assert.assertEquals
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H17: the lipid/glucose meter's settings come without the firmware and factory-reset rows, which it has not. */
@RunWith(AppTestRunner::class)
class BloodDeviceSettingTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun meterSettingsHaveNoFirmwareRows() {
        val meter = LpV2Device("LPM311 0001", "C0:00:00:00:00:78", emptyMap(), emptyMap())
        val settings = openSettings(meter, BloodDeviceSettingActivity::class.java, onAir = false)
        // Asserted without polling, so the rows must already be hidden by the time openSettings
        // returns.
        assertEquals(View.GONE, settings.binding.firmwareVersion.visibility)
        assertEquals(View.GONE, settings.binding.restoreFactorySettings.visibility)
        assertEquals(View.VISIBLE, settings.binding.deleteDevice.visibility)
    }
}
