package com.evvelor.jalrelia.settings

import com.evvelor.baselib.net.NodeConfig
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.quiet
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.ecg.Er3HighHrVibrationActivity
import com.evvelor.jalrelia.settings.viewmodel.Er3SettingViewModel
import device.LpV2Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H15: the Lepod Pro's high-HR vibration switched on its settings is kept with the device's config. */
@RunWith(AppTestRunner::class)
class Er3SettingTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun highHrVibrationIsKept() {
        // config (0x09): euro standard, logo, flash LUT (2); set config (0x0A)
        val lepod = LpV2Device("Lepod Pro 0001", "C0:00:00:00:01:51", mapOf(0x09 to { _ -> byteArrayOf(0, 1, 0, 0) }, 0x0A to { _ -> ByteArray(0) }), emptyMap())
        val settings = openSettings(lepod, Er3SettingActivity::class.java)
        val high = row(settings, settings.binding.deviceEr3.rlHighHrReminder, Er3HighHrVibrationActivity::class.java)
        val config = { runBlocking { NodeConfig.repository.getEr3Config(lepod.name, lepod.address).first() } }
        assertTrue("config shown", idleUntil { (high.viewModel as Er3SettingViewModel).er3Config.value != null })
        // opening the settings syncs the time: the Lepod is asked for its config and info again and its config row stored anew
        assertTrue("settled", lepod.quiet())
        val on = !config()!!.highHrSwitch
        high.binding.btnSwitchVibration.performClick()
        assertTrue("kept", idleUntil { config()?.highHrSwitch == on })
    }
}
