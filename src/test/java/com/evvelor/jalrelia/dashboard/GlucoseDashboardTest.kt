package com.evvelor.jalrelia.dashboard

import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.dashboard.fragment.A606DashboardFragment
import device.A606Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D27: the A606 glucose meter uploads its measurement; the dashboard shows it (mmol/L) and it is saved. */
@RunWith(AppTestRunner::class)
class GlucoseDashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    private fun dashboardShows(meter: device.BleDeviceStandIn, reading: String) =
        HomeWithDevice.dashboardShows(meter, reading) { it == reading || it.startsWith("$reading ") || it.startsWith("$reading%") }

    @Test
    fun a606() {
        val meter = A606Device(glu = 108)
        assertEquals(A606DashboardFragment::class.java, dashboardShows(meter, "6.0").javaClass)
        assertTrue("the app acknowledged the record", idleUntil { meter.acknowledged > 0 })
    }

    /** A reading below the meter's range (under 20 mg/dL) shows as "Lo" instead of a value. */
    @Test
    fun a606BelowRangeShowsLo() {
        assertEquals(A606DashboardFragment::class.java, dashboardShows(A606Device(glu = 12), "Lo").javaClass)
    }
}
