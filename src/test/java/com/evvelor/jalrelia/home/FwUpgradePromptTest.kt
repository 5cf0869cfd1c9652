/*
 * Publishes firmware 1.5.0 on the AppWithServer rule's server for the device type derived from the
 * ring's name, binds the ring with serial 0001, and starts home. It then waits for the fw_upgrade
 * view to be shown, clicks it, and checks that FwUpgradeActivity was started. The rule supplies
 * the server for the test.
 */
package com.evvelor.jalrelia.home

import android.view.View
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.jalrelia.HomeWithDevice.bind
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.onAir
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.upgrade.FwUpgradeActivity
import device.O2Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** A7: the bound ring (SN 0001) reports firmware 1.4.0, the server offers 1.5.0: home prompts, "Upgrade" opens the firmware update. */
@RunWith(AppTestRunner::class)
class FwUpgradePromptTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun newerFirmwareIsOffered() {
        val ring = O2Device()
        // The device type is derived from the ring's name through its model, and the firmware file
        // URL is on the same local server.
        server.publishFirmware(DeviceTools.modelToDeviceType(DeviceTools.deviceNameToModel(ring.name)), "1.5.0", "${server.baseUrl()}/fw.bin")
        bind(ring, sn = "0001")
        onAir(ring)
        val home = startHome()
        // Looked up again on each poll, because the prompt is added after home starts.
        val upgrade = { home.findViewById<View>(R.id.fw_upgrade) }
        assertTrue("the upgrade prompt shows", idleUntil { upgrade()?.isShown == true })
        upgrade()!!.performClick()
        // Safe calls turn a missing intent into an assertion failure, not a NullPointerException.
        assertEquals(FwUpgradeActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
