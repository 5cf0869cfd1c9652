package com.evvelor.jalrelia.dashboard

import android.view.View
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.CkLiteDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.CkPodDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.CkProEcgDashboardFragment
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.BleDeviceStandIn
import device.CheckmeDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** D18–D20: the Checkme family (O2 link) on the Dashboard tab. */
@RunWith(AppTestRunner::class)
class CheckmeDashboardTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    /** D18: a Checkme Pro in its measuring mode uploads its readings by itself; the dashboard turns to its real-time layout. */
    @Test
    fun checkmePro() {
        val dash = HomeWithDevice.dashboardShows(CheckmeDevice("Checkme Pro 0001", measuring = true, spo2 = 96, hr = 72), "96")
        assertEquals(CkProEcgDashboardFragment::class.java, dash.javaClass)
        assertTrue(idleUntil { dash.requireView().findViewById<View>(R.id.ll_realtime_layout).visibility == View.VISIBLE })
        assertTrue(HomeWithDevice.texts(dash.requireView()).contains("72"))
    }

    /**
     * D19: the Checkme Lite measures on its own: its dashboard shows it linked (and the app sets its clock); the
     * temperature it measured comes into the app once History opens.
     */
    @Test
    fun checkmeLite() {
        // a temperature record: time 2024-03-04 09:30:00, body mode, 36.6 °C (tenths), result
        val record = BleDeviceStandIn.le16(2024) + byteArrayOf(3, 4, 9, 30, 0, 0) + BleDeviceStandIn.le16(366) + byteArrayOf(0)
        val lite = CheckmeDevice("Checkme Lite 0001", lists = mapOf(3 to record))
        val dash = HomeWithDevice.dashboardShows(lite, "Connected")
        assertEquals(CkLiteDashboardFragment::class.java, dash.javaClass)
        assertTrue(idleUntil { lite.time.isNotEmpty() })
        dash.requireActivity().findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_history
        assertTrue(idleUntil {
            runBlocking { NodeConfig.repository.getTempByDeviceType(78, LoginHelper.userId) }.any { it.temp == 36.6f }
        })
    }

    /** D20: the Checkme Pod's oxygen and temperature, asked for in turn, show on its dashboard. */
    @Test
    fun checkmePod() {
        val dash = HomeWithDevice.dashboardShows(CheckmeDevice("Checkme Pod 0001", spo2 = 95, pr = 81, temp = 3660), "95")
        assertEquals(CkPodDashboardFragment::class.java, dash.javaClass)
        assertTrue(HomeWithDevice.texts(dash.requireView()).toString(), HomeWithDevice.texts(dash.requireView()).any { it.startsWith("36.6") })
    }
}
