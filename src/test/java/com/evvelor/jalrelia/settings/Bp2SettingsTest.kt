package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.quiet
import com.evvelor.jalrelia.settings.viewmodel.Bp2BleSettingsViewModel
import device.LpV2Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H9: the BP2's heart-sound switch changed on its settings is sent to the monitor. */
@RunWith(AppTestRunner::class)
class Bp2SettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun heartSoundGoesToTheMonitor() {
        val bp2 = LpV2Device.bp2()
        SettingsKit.bindInApp(bp2) // the BP config is written by the app's own bind
        val settings = openSettings(bp2, Bp2SettingsActivity::class.java, bound = true)
        assertTrue("config shown", idleUntil { (settings.viewModel as Bp2BleSettingsViewModel).configState.value != null })
        // opening the settings syncs the time: the monitor's config is read again and shown anew
        assertTrue("settled", bp2.quiet())
        // the switch takes a tap only while the monitor is connected (a link re-made meanwhile syncs again)
        assertTrue("connected", idleUntil { settings.appShareVM.isBleConnected(settings.viewModel.model) } && bp2.quiet())
        val switch = settings.binding.deviceBp2.sbHeat
        val on = !switch.isChecked
        switch.performClick()
        assertTrue("sent", idleUntil { bp2.lastPayload[0x02]?.toList() == listOf<Byte>(if (on) 1 else 0) })
        // the set's answer stores the config again: the switch keeps the tap and the old value is not sent back
        assertTrue("settled after the set", bp2.quiet())
        assertEquals(on, switch.isChecked)
        assertEquals(listOf<Byte>(if (on) 1 else 0), bp2.lastPayload[0x02]?.toList())
    }
}
