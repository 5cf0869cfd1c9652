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
import com.evvelor.jalrelia.dashboard.fragment.A606DashboardFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.A606Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** D27: the A606 glucose meter uploads its measurement; the dashboard shows it (mmol/L) and it is saved. */
@RunWith(RobolectricTestRunner::class)
class GlucoseDashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Binds [ring], opens home's Dashboard tab and waits until the dashboard shows [reading]. */
    private fun dashboardShows(ring: device.BleDeviceStandIn, reading: String): Fragment {
        bind(ring)
        onAir(ring)
        val home = startHome()
        assertTrue(idleUntil { home.viewModel?.let { it.model == DeviceTools.deviceNameToModel(ring.name) && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: Fragment? = null
        val shown = idleUntil {
            dash = home.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.javaClass.name.startsWith("com.evvelor.jalrelia.dashboard.") }
            dash?.view?.let { v -> texts(v).any { it == reading || it.startsWith("$reading ") || it.startsWith("$reading%") } } == true
        }
        assertTrue("${dash?.javaClass?.simpleName} shows $reading: ${dash?.view?.let { texts(it) }}", shown)
        return dash!!
    }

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
