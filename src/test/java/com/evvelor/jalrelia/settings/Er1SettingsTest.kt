package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.ecg.HrTargetVibrationActivity
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel
import device.LpV2Device
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H13: the ER1's target-HR vibration switched on its settings is sent to the recorder with both thresholds. */
@RunWith(AppTestRunner::class)
class Er1SettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun targetHrVibrationGoesToTheRecorder() {
        // 130 is outside Byte's range of -128 to 127, so it is written with toByte and is stored
        // as -126.
        val er1 = LpV2Device.er("ER1 0001", "C0:00:00:00:00:07", config = byteArrayOf(1, 120, 130.toByte(), 50))
        val settings = openSettings(er1, Er1SettingsActivity::class.java)
        val target = row(settings, settings.binding.deviceEr1.rlHrTargetReminder, HrTargetVibrationActivity::class.java)
        assertTrue("config shown", idleUntil { (target.viewModel as Er1BleSettingsViewModel).duoekConfig.value != null })
        val switch = target.binding.btnSwitchVibration
        val on = !switch.isChecked
        switch.performClick()
        // The payload must be exactly three bytes: 1 or 0, then hr1 and hr2 as the screen holds
        // them after the click. Because each is cut to a byte by toByte, a threshold of 130
        // compares as -126, matching how the config above encodes it.
        assertTrue("sent", idleUntil { er1.lastPayload[0x04]?.toList() == listOf<Byte>(if (on) 1 else 0, target.hr1.toByte(), target.hr2.toByte()) })
    }
}
