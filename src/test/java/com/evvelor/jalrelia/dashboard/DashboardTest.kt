package com.evvelor.jalrelia.dashboard

import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.dashboardShows
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.texts
import com.evvelor.jalrelia.dashboard.fragment.*
import device.LpV2Device
import device.O2Device
import device.Pc60FwDevice
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D3, D7, D13, D14, D16: the dashboard HomeVM picks for the bound device shows the stand-in's live reading. */
@RunWith(AppTestRunner::class)
class DashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }


    @Test
    fun o2Ring() = assertEquals(O2DashboardFragment::class.java, dashboardShows(O2Device(spo2 = 95, pr = 58), "95").javaClass)

    @Test
    fun pc60fwFingerOximeter() = assertEquals(OxySmartDashboardFragment::class.java, dashboardShows(Pc60FwDevice(spo2 = 96, pr = 74), "96").javaClass)

    /** A continuous PC-60FW recording at a steady 98% is saved when the oximeter goes back to spot check: no time below 90%. */
    @Test
    fun pc60fwRecordingAtSteadySpo2SpendsNoTimeBelow90() {
        val oximeter = Pc60FwDevice(spo2 = 98, pr = 70, mode = 2)
        val dash = dashboardShows(oximeter, "98")
        // the recording's clock runs in real seconds; it is saved on leaving continuous mode once past 10 s
        val past10s = { texts(dash.requireView()).any { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) && it >= "00:00:12" } }
        assertTrue("the recording time reaches 12 s", (1..3).any { idleUntil(past10s) })
        oximeter.mode = 1
        val saved = { runBlocking { NodeConfig.repository.getBloodOxyDataByUserId(LoginHelper.userId) } }
        assertTrue("the recording is stored", idleUntil { saved().isNotEmpty() })
        assertEquals(0, saved().single().low90PercentDuration)
    }

    @Test
    fun er1() = assertEquals(Er1EcgDashboardFragment::class.java, dashboardShows(LpV2Device.er("ER1 0001", "C0:00:00:00:00:07", hr = 77), "77").javaClass)

    @Test
    fun er2DuoEk() = assertEquals(DuoekEcgDashboardFragment::class.java, dashboardShows(LpV2Device.er("DuoEK 0001", "C0:00:00:00:00:08", hr = 81), "81").javaClass)

    @Test
    fun er3M12() = assertEquals(Er3DashboardFragment::class.java, dashboardShows(LpV2Device.er3(hr = 64), "64").javaClass)
}
