/*
 * Checks that the T31's high-temperature alarm chosen in its settings dialog is stored under a key
 * built from the current device, and is then shown on the settings row. The test opens the
 * settings off the air and taps the high-alarm row. It moves the dialog's second number wheel and
 * confirms with the sure button. It then reads back both the stored float and the row's text.
 */
package com.evvelor.jalrelia.settings

import android.widget.NumberPicker
import android.widget.TextView
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.views
import device.LpV2Device
import org.junit.Assert.assertEquals
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.shadows.ShadowDialog

/** H22: the T31 thermometer's high-temperature alarm picked on its settings is kept for that device and shown. */
@RunWith(AppTestRunner::class)
class T31SettingTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun highAlarmIsKept() {
        val t31 = LpV2Device("T31 0001", "C0:00:00:00:02:09", emptyMap(), emptyMap())
        val settings = openSettings(t31, T31SettingActivity::class.java, onAir = false)
        settings.binding.deviceT31.rlHighSetting.performClick()
        idleUntil { true }
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView)
        val wheel = picker.filterIsInstance<NumberPicker>()[1] // [] [°C values] [unit]
        // Switching between indexes 0 and 1 always moves the wheel away from its current value, so
        // a value left over from before could not pass the check.
        wheel.value = if (wheel.value == 0) 1 else 0
        val picked = wheel.displayedValues[wheel.value]
        picker.filterIsInstance<TextView>().first { it.text == settings.getString(com.evvelor.common.R.string.sure) }.performClick()
        idleUntil { true }
        // The key is built from the activity's current device, so the lookup reads only that
        // device's entry.
        val key = "t31_th_high_value".buildKeyWithDeviceInfo(settings.appShareVM.curDevice.value!!)
        // The chosen label is parsed as a float because the alarm value is stored as a number, not
        // as the text shown on the wheel.
        assertEquals(picked.toFloat(), settings.dataStoreUtils.getData(key, 0f))
        assertEquals(true, settings.binding.deviceT31.tvHigh.text.startsWith(picked))
    }
}
