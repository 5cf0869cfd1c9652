package com.evvelor.jalrelia.settings

import android.widget.NumberPicker
import android.widget.TextView
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.views
import com.evvelor.jalrelia.settings.viewmodel.Bp3CBleSettingsViewModel
import device.Bp3cDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.shadows.ShadowDialog

/** H12: the BP3-C's language is read from the monitor, a new one picked on its settings is sent whole with the volume kept. */
@RunWith(AppTestRunner::class)
class Bp3CSettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun languageGoesToTheMonitor() {
        val bp = Bp3cDevice(measure = false) // German, volume high
        val settings = openSettings(bp, Bp3CSettingsActivity::class.java)
        val german = settings.getString(com.evvelor.common.R.string.german)
        assertTrue("config shown", idleUntil { settings.binding.deviceBp3C.tv1.text.toString() == german })
        settings.binding.deviceBp3C.rlLang.performClick()
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals("the monitor's language is selected", 1, picker.filterIsInstance<NumberPicker>()[0].value)
        picker.filterIsInstance<NumberPicker>()[0].value = 4 // French
        picker.filterIsInstance<TextView>().first { it.text.toString() == settings.getString(com.evvelor.common.R.string.sure) }.performClick()
        // set config (0x02): language, volume, interval
        assertTrue("sent", idleUntil { bp.received.lastOrNull { it[1] == 0x02.toByte() }?.copyOfRange(7, 10)?.toList() == listOf<Byte>(4, 2, 0) })
        settings.getDeviceBleConfig() // read back as the screen does when its row is tapped without a config
        assertTrue("the monitor keeps it", idleUntil { (settings.viewModel as Bp3CBleSettingsViewModel).tmbConfig?.bytes?.toList() == listOf<Byte>(3, 4, 2, 0) })
        assertEquals(settings.getString(com.evvelor.common.R.string.french), settings.binding.deviceBp3C.tv1.text.toString())
    }
}
