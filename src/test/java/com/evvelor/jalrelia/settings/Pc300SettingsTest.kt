package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.blood.Pc300TempDeviceActivity
import androidx.test.platform.app.InstrumentationRegistry
import device.Pc300Device
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H16: the PC-300's thermometer mode is read on its settings; the adult forehead mode picked is set on the monitor and shown. */
@RunWith(AppTestRunner::class)
class Pc300SettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun thermometerModeGoesToTheMonitor() {
        val pc300 = Pc300Device(tempMode = 0x11) // ear, °C
        val settings = openSettings(pc300, PC300DeviceSettingActivity::class.java)
        val mode = settings.binding.deviceBlood.tvMode
        assertTrue("mode read", idleUntil { mode.text.toString() == settings.getString(com.evvelor.common.R.string.ear) })
        val temp = row(settings, settings.binding.deviceBlood.rlTemperature, Pc300TempDeviceActivity::class.java)
        // The temperature screen starts from the mode already read, so ear is checked before any
        // click.
        assertTrue(temp.binding.rbEar.isChecked)
        temp.binding.rbAdult.performClick()
        assertTrue("set on the monitor", idleUntil { pc300.tempMode == 0x21 })
        // Both radios are checked, since the screen only shows the pick once the monitor's mode
        // has changed, not on the click alone.
        assertTrue("confirmed", idleUntil { temp.binding.rbAdult.isChecked && !temp.binding.rbEar.isChecked })
        // back on the settings, which read the mode again
        temp.finish()
        // Calls onPause and onResume directly through Instrumentation, so whatever the settings
        // re-read on resume runs without rebuilding the activity.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(settings); callActivityOnResume(settings) }
        assertTrue("shown", idleUntil { mode.text.toString() == settings.getString(com.evvelor.common.R.string.adult_forehead) })
    }
}
