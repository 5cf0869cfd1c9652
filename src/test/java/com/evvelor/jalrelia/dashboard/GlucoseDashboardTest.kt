package com.evvelor.jalrelia.dashboard

import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.dashboard.fragment.A606DashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.BiolandBgmDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.PoctorM3102DashboardFragment
import com.jalrelia.db.room.AppDB
import device.A606Device
import device.BiolandBgmDevice
import device.PoctorM3102Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D27: the A606, PoctorM3102 and Bioland glucose meters send their measurements; the dashboard shows them (mmol/L) and they are saved. */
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

    private fun saved() = runBlocking(Dispatchers.IO) { AppDB.getInstance(HomeWithDevice.app).bloodSugarDataDao().getBloodSugarDataByUserId("").orEmpty() }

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

    /** D27: the PoctorM3102 sends its glucose result; the dashboard shows it (mmol/L) and the home saves it as a glucose record. */
    @Test
    fun poctorM3102() {
        val meter = PoctorM3102Device(type = 0, value = 5.6)
        assertEquals(PoctorM3102DashboardFragment::class.java, dashboardShows(meter, "5.6").javaClass)
        assertTrue("the reading is saved", idleUntil { saved().isNotEmpty() })
        assertEquals(listOf(Triple(meter.name, 0, 5.6f)), saved().map { Triple(it.deviceName, it.type, it.value) })
    }

    /** D27: the Bioland meter sends the result the user measured (mg/dL); the dashboard shows it in mmol/L and the home saves it. */
    @Test
    fun biolandBgm() {
        val meter = BiolandBgmDevice(glu = 108)
        assertEquals(BiolandBgmDashboardFragment::class.java, dashboardShows(meter, "6.0").javaClass)
        assertTrue("the reading is saved", idleUntil { saved().isNotEmpty() })
        assertEquals(listOf(meter.name to 108f), saved().map { it.deviceName to it.value })
    }
}
