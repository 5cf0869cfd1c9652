package com.evvelor.lib.jalrelia.activity

import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.mesurement.SleepData
import device.O2Device
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.xutils.x
import server.LocalServer

/** K13: the old O2 app's scan screen finds a SleepO2 by its SN, connects it, stores its sleep file and opens the O2 home. */
@RunWith(AppTestRunner::class)
class ScanConnectTest {
    @After
    fun stop() = OldO2App.reset()

    @Test
    fun newDeviceIsConnectedBySn() {
        OldO2App.startModule()
        val ring = O2Device(name = "SleepO2 0042", address = "C0:00:00:00:00:42", fixedFrames = true).apply { time = "2024-01-01,00:00:00" } // its clock, as it reports it
        OldO2App.connect(ring)

        assertEquals("0042", O2Constant.sO2Device.sn)
        val stored = x.getDb(O2Constant.dc).selector(SleepData::class.java).findAll().single()
        assertEquals("20240102030405", stored.fileName)
        assertArrayEquals(ring.files["20240102030405"], stored.dataBuf)
    }

    /** K13: the old O2 app's scan screen checks its version against the release published on the cloud and offers the newer one. */
    @Test
    fun newerReleaseIsOffered() {
        val server = LocalServer().apply { start(0); pointAppHere(); publishAppVersion("99.0.0", false) }
        try {
            OldO2App.startModule()
            val main = OldO2App.open(MainActivity::class.java)
            assertTrue("the update is offered", HomeWithDevice.idleUntil { main.supportFragmentManager.findFragmentByTag("update_version_dialog") != null })
        } finally {
            server.stop()
        }
    }
}
