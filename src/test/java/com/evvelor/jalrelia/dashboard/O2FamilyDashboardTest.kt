/*
 * Checks that the baby monitor and Oxyfit dashboards show the SpO2 that an O2Device sends. Before
 * the ring goes on the air, the helper passed as beforeOnAir stores an O2 config in the
 * repository. That config is built from an OxyInfo parsed from fixed JSON, plus the ring's name
 * and address. The shared dashboardShows then takes home to the dashboard and waits for a text
 * that is the reading exactly, or the reading followed by a space or a percent sign. The @After
 * stops the server and resets home.
 */
package com.evvelor.jalrelia.dashboard

import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.dashboard.fragment.BabyRealTimeFragment
import com.evvelor.jalrelia.dashboard.fragment.OxyFitDashFragment
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.mapper.ble2db.convertToDeviceConfig
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import device.O2Device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D4, D6: the baby monitor and Oxyfit dashboards (O2 protocol) show the stand-in's live SpO2. */
@RunWith(AppTestRunner::class)
class O2FamilyDashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    /** The O2 ring's dashboard, with the settings the app stores from the device's information when it binds it. */
    private fun dashboardShows(ring: O2Device, reading: String) = HomeWithDevice.dashboardShows(ring, reading, beforeOnAir = {
        val info = OxyBleResponse.OxyInfo("{\"CurBAT\":\"80%\",\"CurOxiThr\":\"90\",\"CurMotor\":\"50\"}".toByteArray())
        runBlocking { NodeConfig.repository.insertO2Config(info.convertToDeviceConfig(ring.name, ring.address)) }
    }) { it == reading || it.startsWith("$reading ") || it.startsWith("$reading%") }

    /**
     * The match on "94" also accepts shown texts such as "94 bpm" or "94%", thanks to the space
     * and percent prefixes in the helper's predicate.
     */
    @Test
    fun babyO2() = assertEquals(BabyRealTimeFragment::class.java,
        dashboardShows(O2Device("BabyO2 0001", "C0:00:00:00:00:13", spo2 = 94, pr = 121, leadState = 1), "94").javaClass)

    /**
     * This takes the same path as babyO2 with another name and address. Only the fragment class
     * home picks for this name differs in the assertion.
     */
    @Test
    fun oxyfit() = assertEquals(OxyFitDashFragment::class.java,
        dashboardShows(O2Device("Oxyfit 0001", "C0:00:00:00:00:20", spo2 = 93, pr = 88, leadState = 1), "93").javaClass)
}
