/*
 * Covers the O2 ring's settings screen, opened through SettingsKit.openSettings: deleting the
 * device, factory reset, the published help page and the vibration switch. Each confirm step finds
 * the dialog's button by its localized text among all TextViews of the window, taking the last
 * match. Effects are checked where they land: the repository, the frames the ring received, the
 * started intent, or ring.gotSetting.
 */
package com.evvelor.jalrelia.settings

import android.widget.CompoundButton
import android.widget.TextView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.gotSetting
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.views
import device.O2Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H1, H2: Mine → device section opens the bound device's own settings; a switch changed there is sent to the device. */
@RunWith(AppTestRunner::class)
class DeviceSettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test // H1
    fun deletedDeviceLeavesTheApp() {
        val screen = openSettings(O2Device(), O2SettingsActivity::class.java)
        screen.binding.deleteDevice.performClick()
        idleUntil { true }
        // last picks the latest TextView carrying the confirm text among all views of the window.
        views(screen.window.decorView).filterIsInstance<TextView>().last { it.text == screen.getString(com.evvelor.common.R.string.sure) }.performClick()
        assertTrue("closed", idleUntil { screen.isFinishing })
        // After the delete, the repository's device info query returns an empty list.
        assertEquals(emptyList<Any>(), runBlocking { NodeConfig.repository.queryDeviceInfoList("") })
    }

    @Test // H1
    fun factoryResetGoesToTheRing() {
        val ring = O2Device()
        val screen = openSettings(ring, O2SettingsActivity::class.java)
        screen.binding.restoreFactorySettings.performClick()
        idleUntil { true }
        views(screen.window.decorView).filterIsInstance<TextView>().last { it.text == screen.getString(com.evvelor.baselib.R.string.confirm) }.performClick()
        // Passes once any frame the ring received has 0x18 at index 1.
        assertTrue("reset sent", idleUntil { ring.received.any { it[1] == 0x18.toByte() } })
    }

    @Test // H1
    fun publishedHelpPageOpens() {
        // Published before the screen opens, so the help row can be offered once the screen has
        // fetched it; the assertion below polls for that.
        server.publishDeviceConfig("", "O2Ring", "", "", "https://help.example/o2ring", "")
        val screen = openSettings(O2Device(), O2SettingsActivity::class.java, onAir = false)
        assertTrue("offered", idleUntil { screen.binding.helpCenter.isShown })
        screen.binding.helpCenter.performClick()
        // The help row starts an activity whose WEB_URL extra must carry the published address
        // unchanged.
        assertEquals("https://help.example/o2ring", org.robolectric.Shadows.shadowOf(screen).nextStartedActivity.getStringExtra(com.evvelor.baselib.mvvm.web.WEB_URL))
    }

    @Test // H2
    fun o2VibrationOffGoesToTheRing() {
        val ring = O2Device()
        val vibration = openSettings(ring, O2SettingsActivity::class.java).findViewById<CompoundButton>(com.jalrelia.device.R.id.setVibrationSwitch)
        // Waits for the switch to show on, as read from the ring, before turning it off; the tap
        // must then reach the ring as SetMotor with value 0.
        assertTrue("motor level shown", idleUntil { vibration.isChecked })
        vibration.performClick()
        assertTrue(idleUntil { ring.gotSetting("SetMotor", 0) })
    }
}
