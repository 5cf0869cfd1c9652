/*
 * Connects a ring through OldO2App, opens the admin page and follows its burn-settings row. It
 * then sends a nine-character serial and a ten-character one, checking the ring's received packets
 * after each.
 */
package com.evvelor.lib.jalrelia.activity

import android.os.Looper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K18: on the admin page's burn settings a serial of ten characters is written to the connected ring; a shorter one is refused. */
@RunWith(AppTestRunner::class)
class BurnSettingsTest {
    @After
    fun stop() = OldO2App.reset()

    @Test
    fun serialIsBurnedIntoTheRing() {
        val ring = OldO2App.startWithRing()
        val admin = OldO2App.open(AdminModeActivity::class.java)
        admin.binding.rlBurnSetting.performClick()
        val burn = OldO2App.open(BurnSettingActivity::class.java, shadowOf(admin).nextStartedActivity)
        // Each packet is decoded as ISO-8859-1, so every byte maps to one character, and then
        // searched for the serial.
        fun sentSerial(sn: String) = ring.received.any { String(it, Charsets.ISO_8859_1).contains(sn) }

        burn.binding.inputSN.setText("210100999")
        burn.binding.btnSend.performClick()
        assertNotNull("refused", burn.binding.inputSN.error)
        // Fifty idle rounds with 10 ms sleeps, about 0.5 s, give any write that does go out time
        // to arrive before the absence check.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue("nothing sent", !sentSerial("210100999"))
        burn.binding.inputSN.setText("2101009999")
        burn.binding.btnSend.performClick()
        assertTrue("the ring got the serial", HomeWithDevice.idleUntil { sentSerial("2101009999") })
    }
}
