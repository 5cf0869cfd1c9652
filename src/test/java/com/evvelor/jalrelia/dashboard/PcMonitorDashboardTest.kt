package com.evvelor.jalrelia.dashboard

import android.view.View
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.dashboardShows
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.dashboard.fragment.Pc100DashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.Pc300DashboardFragment
import com.evvelor.jalrelia.history.bloodOxy.BoDetailActivity
import device.Pc100Device
import device.Pc300Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** D21, D22: spot checks on the PC-100 and the PC-300 dashboards; each reading shows and is saved. */
@RunWith(AppTestRunner::class)
class PcMonitorDashboardTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    private fun savedBp() = runBlocking { NodeConfig.repository.getBpDataByDeviceSnAndUserId("2301A0001", LoginHelper.userId) }

    /** D21: SpO2 shows, a BP measured on the device shows and is saved; the finger out saves the SpO2 session and opens its detail. */
    @Test
    fun pc100SpotCheck() {
        val pc100 = Pc100Device(spo2 = 97, sys = 124, dia = 79)
        val dash = dashboardShows(pc100, "97") as Pc100DashboardFragment
        pc100.pressStart()
        assertTrue("the BP result shows", idleUntil { dash.binding.pc100BpSys.text.toString() == "124" && dash.binding.pc100BpDia.text.toString() == "79" })
        assertTrue("the BP result is saved", idleUntil { savedBp().any { it.sys == 124 && it.dia == 79 } })
        pc100.fingerIn = false
        val home = shadowOf(dash.requireActivity())
        assertTrue("the SpO2 detail opens", idleUntil { generateSequence { home.nextStartedActivity }.any { it.component?.className == BoDetailActivity::class.java.name } })
        assertEquals(97, runBlocking { NodeConfig.repository.getBloodOxyDataByUserId(LoginHelper.userId) }.single().averageSpo2)
    }

    /** D21: a failed cuff measurement shows the failure, not a result, and saves nothing. */
    @Test
    fun pc100FailedBpShowsFailure() {
        val pc100 = Pc100Device(bpFails = true)
        val dash = dashboardShows(pc100, "97") as Pc100DashboardFragment
        pc100.pressStart()
        assertTrue("the failure shows", idleUntil { dash.binding.pc100RealtimeFail.visibility == View.VISIBLE })
        assertEquals(View.GONE, dash.binding.pc100BpResult.visibility)
        assertTrue(savedBp().isEmpty())
    }

    /** D22: SpO2 shows; Start on the dashboard measures BP on the PC-300, whose result shows and is saved. */
    @Test
    fun pc300Bp() {
        val pc300 = Pc300Device(spo2 = 96, sys = 126, dia = 82)
        val dash = dashboardShows(pc300, "96") as Pc300DashboardFragment
        dash.binding.tvStart.performClick()
        assertTrue("the BP result shows", idleUntil { dash.binding.value.text.toString() == "126/82" })
        assertTrue("the BP result is saved", idleUntil { savedBp().any { it.sys == 126 && it.dia == 82 } })
    }
}
