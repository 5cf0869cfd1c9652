/*
 * Opens the O2 ring's brightness screen from its settings, waits for the list to lay out its three
 * rows and taps the third. It then checks that the ring got a 0x16 settings command with
 * SetLightStr 2. The test thereby expects the tapped row's position to equal the brightness value
 * sent.
 */
package com.evvelor.jalrelia.settings

import androidx.recyclerview.widget.RecyclerView
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.gotSetting
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.o2.ScreenBrightnessActivity
import device.O2Device
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H5: the screen brightness picked on the O2 settings' brightness screen is sent to the ring. */
@RunWith(AppTestRunner::class)
class O2ScreenTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun brightnessGoesToTheRing() {
        val ring = O2Device()
        val settings = openSettings(ring, O2SettingsActivity::class.java)
        val screen = row(settings, settings.binding.deviceO2.rlScreenBrightness, ScreenBrightnessActivity::class.java)
        val list: RecyclerView = screen.binding.recyclerScreenBrightness
        // Waits for the RecyclerView to create its row views, since getChildAt only sees rows that
        // are laid out.
        idleUntil { list.childCount == 3 }
        list.getChildAt(2).performClick() // low, medium, high
        assertTrue("sent", idleUntil { ring.gotSetting("SetLightStr", 2) })
    }
}
