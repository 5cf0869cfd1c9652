package com.evvelor.jalrelia.dashboard

import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.T31DashboardFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.T31Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D24: a bound T31 thermometer is reconnected by home; its dashboard shows the temperature it measures. */
@RunWith(AppTestRunner::class)
class T31DashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        // The disconnect runs only when the T31 helper still holds a GATT. A bare Activity is
        // built for the call, whose first argument is an activity.
        com.rensavik.t31sdk.helper.T31OptionHelper.getInstance(HomeWithDevice.app)?.mBluetoothGatt?.let {
            com.evvelor.baselib.ble.t31.T31BleUtils.disconnect(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get(), false)
        }
        HomeWithDevice.reset()
    }


    @Test
    fun temperatureIsShown() {
        val thermometer = T31Device(temp = 37.24)
        HomeWithDevice.bind(thermometer)
        HomeWithDevice.onAir(thermometer)
        val home = HomeWithDevice.startHome()
        // The tab is switched only after the view model has built its fragments; selecting it
        // earlier could find no T31 dashboard to show.
        assertTrue(HomeWithDevice.idleUntil { home.viewModel?.let { it.model == 209 && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: T31DashboardFragment? = null
        assertTrue("the reading arrives", HomeWithDevice.idleUntil {
            dash = home.supportFragmentManager.fragments.filterIsInstance<T31DashboardFragment>().firstOrNull { it.isVisible }
            // The sent 37.24 is expected as "37.2". The check is true only once the dashboard's
            // view exists and one of its texts equals that string.
            dash?.view?.let { HomeWithDevice.texts(it).contains("37.2") } == true
        })
        assertEquals(6, thermometer.time.size) // the app answered the thermometer's time request
    }
}
