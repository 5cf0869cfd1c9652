/*
 * Checks that the SpO2 alarm threshold picked on the O2 ring's reminder screen reaches the ring
 * and is displayed. The test opens the settings, follows the threshold row and sets the dialog's
 * second number picker. It confirms with the button whose text is the sure string, then waits for
 * a 0x16 settings command carrying SetOxiThr 88. Finally it compares the threshold label with the
 * value picked.
 */
package com.evvelor.jalrelia.settings

import android.widget.NumberPicker
import android.widget.TextView
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.gotSetting
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.SettingsKit.views
import com.evvelor.jalrelia.settings.o2.BloodOxygenRemindActivity
import device.O2Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.shadows.ShadowDialog

/** H3: the SpO2 alarm threshold picked on the O2 settings' reminder screen is sent to the ring. */
@RunWith(AppTestRunner::class)
class O2AlarmTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun spo2ThresholdGoesToTheRing() {
        val ring = O2Device()
        val settings = openSettings(ring, O2SettingsActivity::class.java)
        val remind = row(settings, settings.binding.deviceO2.rlSetThresholdReminder, BloodOxygenRemindActivity::class.java)
        remind.binding.rlThreshold.performClick()
        // Lets posted main-thread work run once, so the threshold dialog exists before
        // ShadowDialog is asked for the latest dialog.
        idleUntil { true }
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView)
        // Index 1 is the second NumberPicker in the depth-first order that views returns.
        picker.filterIsInstance<NumberPicker>()[1].value = 8 // "Below" [80 … 95] "%": 88
        picker.filterIsInstance<TextView>().first { it.text == remind.getString(com.evvelor.common.R.string.sure) }.performClick()
        assertTrue("sent", idleUntil { ring.gotSetting("SetOxiThr", 88) })
        // The label is read right after the command was seen, so it must already show the picked
        // value with its percent sign.
        assertEquals("88%", remind.binding.tvThresholdVal.text.toString())
    }
}
