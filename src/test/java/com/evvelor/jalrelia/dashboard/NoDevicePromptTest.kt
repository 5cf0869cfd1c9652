/*
 * Starts home with no device bound, switches the bottom navigation to the Dashboard tab, and waits
 * until the default dashboard fragment is visible. It then taps that fragment's add-device text
 * and checks the next activity home started: the bind screen, with a REQ_CODE extra of 10007. Each
 * test instance starts its own local server and points the app at it. The @After stops the server
 * and resets the shared home state so the next test starts clean.
 */
package com.evvelor.jalrelia.dashboard

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.activity.BindHomeActivity
import com.evvelor.jalrelia.dashboard.fragment.DefaultDashboardFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** D1: with no device bound the Dashboard tab prompts to add one; the prompt opens the bind screen. */
@RunWith(AppTestRunner::class)
class NoDevicePromptTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    @Test
    fun addDevicePromptOpensBindScreen() {
        val home = startHome()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: DefaultDashboardFragment? = null
        // The fragment may not exist right after the tab switch, so idleUntil polls for it; the
        // lambda keeps the visible match in dash for the click below.
        assertTrue(idleUntil { dash = home.supportFragmentManager.fragments.filterIsInstance<DefaultDashboardFragment>().firstOrNull { it.isVisible }; dash != null })
        dash!!.binding.tvAddDevice.performClick()
        // nextStartedActivity hands back the intent home launched. If the click started nothing,
        // this is null and the next line fails.
        val bind = shadowOf(home).nextStartedActivity
        assertEquals(BindHomeActivity::class.java.name, bind.component!!.className)
        assertEquals(10007, bind.getIntExtra("REQ_CODE", 0))
    }
}
