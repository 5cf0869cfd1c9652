package com.evvelor.jalrelia.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.jalrelia.HomeWithDevice.bind
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.onAir
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.*
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.BleDeviceStandIn
import device.LpV2Device
import device.O2Device
import device.Pc60FwDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** D9: the BP2 dashboard shows the stand-in's measured systolic pressure. */
@RunWith(RobolectricTestRunner::class)
class DashboardBp2Test {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Binds [standIn], opens home as after visitor mode, taps the Dashboard tab, waits until it shows [reading]. */
    private fun dashboardShows(standIn: BleDeviceStandIn, reading: String): Fragment {
        bind(standIn)
        onAir(standIn)
        val home = startHome()
        // the tab bar answers once home has picked the device's view model
        assertTrue(idleUntil { home.viewModel?.let { it.model == DeviceTools.deviceNameToModel(standIn.name) && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: Fragment? = null
        val shown = idleUntil {
            dash = home.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.javaClass.name.startsWith("com.evvelor.jalrelia.dashboard.") }
            dash?.view?.let { v -> texts(v).any { it == reading || it.startsWith("$reading ") } } == true
        }
        assertTrue("${dash?.javaClass?.simpleName} shows $reading: ${dash?.view?.let { texts(it) }}", shown)
        return dash!!
    }

    @Test
    fun bp2() = assertEquals(BeNewDashboardFragment::class.java, dashboardShows(LpV2Device.bp2(sys = 128, dia = 84), "128").javaClass)
}
