/*
 * Starts home with no device and waits for DefaultHistoryFragment to be visible. It then sets the
 * bottom navigation's selected item to dashboard and to mine, and waits each time for the matching
 * fragment to become visible. Only home's top-level fragment manager is searched. stop shuts down
 * the server and resets HomeWithDevice state.
 */
package com.evvelor.jalrelia.home

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.DefaultDashboardFragment
import com.evvelor.jalrelia.history.DefaultHistoryFragment
import com.evvelor.jalrelia.mine.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** A5 (and D1): a visitor lands on home's History tab and switches to Dashboard (no device: add-device prompt) and Mine. */
@RunWith(AppTestRunner::class)
class HomeTabsTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    @Test
    fun visitorSwitchesTabs() {
        val home = startHome()
        // Re-read on every poll, so each check sees the fragments that are visible at that moment.
        val visible = { home.supportFragmentManager.fragments.filter { it.isVisible } }
        assertTrue(idleUntil { visible().any { it is DefaultHistoryFragment } })
        val nav = home.findViewById<BottomNavigationView>(R.id.navigation)
        // Setting selectedItemId triggers the navigation listener, just as a tap would.
        nav.selectedItemId = R.id.navigation_dashboard
        assertTrue(idleUntil { visible().any { it is DefaultDashboardFragment } })
        nav.selectedItemId = R.id.navigation_mine
        // Also checks that History is no longer visible once Mine shows.
        assertTrue(idleUntil { visible().any { it is MineFragment } && visible().none { it is DefaultHistoryFragment } })
    }
}
