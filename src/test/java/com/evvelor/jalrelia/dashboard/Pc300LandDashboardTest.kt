package com.evvelor.jalrelia.dashboard

import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.dashboardShows
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.dashboard.fragment.Pc300DashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.Pc300DashboardLandActivity
import device.Pc300Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** D22: the PC-300 dashboard turned to landscape; Start there measures BP, whose result shows and is saved. */
@RunWith(AppTestRunner::class)
class Pc300LandDashboardTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun landscapeBp() {
        val pc300 = Pc300Device(spo2 = 96, sys = 131, dia = 85)
        val dash = dashboardShows(pc300, "96") as Pc300DashboardFragment
        dash.binding.ivLand.performClick()
        val home = shadowOf(dash.requireActivity())
        var next: android.content.Intent? = null
        // Home may have started other activities first, so the sequence drains nextStartedActivity
        // until null and keeps the landscape one. Each read removes an intent, so any skipped here
        // are gone.
        assertTrue("landscape opens", idleUntil { next = generateSequence { home.nextStartedActivity }.firstOrNull { it.component?.className == Pc300DashboardLandActivity::class.java.name }; next != null })
        // Building from next gives the landscape activity the dashboard's intent extras. visible()
        // attaches its window, so the click below acts on a shown view.
        val land = Robolectric.buildActivity(Pc300DashboardLandActivity::class.java, next).setup().visible().get()
        land.binding.tvStart.performClick()
        // The expected text joins sys and dia with a slash: 131 and 85 give "131/85".
        assertTrue("the BP result shows", idleUntil { land.binding.value.text.toString() == "131/85" })
        assertTrue("the BP result is saved", idleUntil {
            // Rows are looked up by device serial 2301A0001 and the user id. Any matching row
            // passes, so other saved rows don't break the check.
            runBlocking { NodeConfig.repository.getBpDataByDeviceSnAndUserId("2301A0001", LoginHelper.userId) }.any { it.sys == 131 && it.dia == 85 }
        })
    }
}
