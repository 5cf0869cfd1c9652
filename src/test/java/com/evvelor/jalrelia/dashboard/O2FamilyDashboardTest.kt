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
import com.evvelor.jalrelia.dashboard.fragment.BabyRealTimeFragment
import com.evvelor.jalrelia.dashboard.fragment.OxyFitDashFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.mapper.ble2db.convertToDeviceConfig
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import device.O2Device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** D4, D6: the baby monitor and Oxyfit dashboards (O2 protocol) show the stand-in's live SpO2. */
@RunWith(RobolectricTestRunner::class)
class O2FamilyDashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Binds [ring], opens home's Dashboard tab and waits until the dashboard shows [reading]. */
    private fun dashboardShows(ring: O2Device, reading: String): Fragment {
        bind(ring)
        // the settings the app stores from the device's information when it binds it
        val info = OxyBleResponse.OxyInfo("{\"CurBAT\":\"80%\",\"CurOxiThr\":\"90\",\"CurMotor\":\"50\"}".toByteArray())
        runBlocking { NodeConfig.repository.insertO2Config(info.convertToDeviceConfig(ring.name, ring.address)) }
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
    fun babyO2() = assertEquals(BabyRealTimeFragment::class.java,
        dashboardShows(O2Device("BabyO2 0001", "C0:00:00:00:00:13", spo2 = 94, pr = 121, leadState = 1), "94").javaClass)

    @Test
    fun oxyfit() = assertEquals(OxyFitDashFragment::class.java,
        dashboardShows(O2Device("Oxyfit 0001", "C0:00:00:00:00:20", spo2 = 93, pr = 88, leadState = 1), "93").javaClass)
}
