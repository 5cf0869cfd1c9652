package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel
import device.LpV2Device
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H14: the DuoEK's heart-rate switch changed on its settings is sent to the recorder. */
@RunWith(AppTestRunner::class)
class DuoEkSettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun switchGoesToTheRecorder() {
        // config: switch, vector, motion count, motion window (2)
        val duoEk = LpV2Device.er("DuoEK 0001", "C0:00:00:00:00:08", config = byteArrayOf(1, 2, 3, 4, 0))
        val settings = openSettings(duoEk, DuoEkSettingsActivity::class.java)
        assertTrue("config shown", idleUntil { (settings.viewModel as Er1BleSettingsViewModel).duoekConfig.value != null })
        val switch = settings.binding.deviceDuoEk.sbHeat
        // The expected value is the switch's state before the click, inverted. This keeps the
        // check independent of how the config byte first set the switch.
        val on = !switch.isChecked
        switch.performClick()
        assertTrue("sent", idleUntil { duoEk.lastPayload[0x04]?.firstOrNull() == (if (on) 1 else 0).toByte() })
    }
}
