package com.evvelor.jalrelia.dashboard

import android.widget.TextView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.jalrelia.HomeWithDevice.bind
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.onAir
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.dialog.BpMeasureResultPopup
import com.evvelor.jalrelia.dashboard.fragment.BeNewDashboardFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import kotlinx.coroutines.runBlocking
import device.LpV2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D9: a BP2 measures on the dashboard: the inflating pressure shows, then the result popup with the saved reading. */
@RunWith(AppTestRunner::class)
class DashboardBp2Test {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        // Stopping the server and resetting the helper's shared state keeps a bound device or a
        // running home screen from carrying into the next test.
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    @Test
    fun bp2MeasuresAndSaves() {
        val bp2 = LpV2Device.bp2(sys = 128, dia = 84, pr = 70, measure = true)
        bind(bp2)
        onAir(bp2)
        val home = startHome()
        // The tab is switched only once the view model has picked the model matching the device
        // name and built its fragments, so that the Dashboard tab holds the BP2 dashboard.
        assertTrue(idleUntil { home.viewModel?.let { it.model == DeviceTools.deviceNameToModel(bp2.name) && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: BeNewDashboardFragment? = null
        // idleUntil returns only a boolean, so the lambda stores the visible fragment in dash for
        // the steps below.
        assertTrue("the BP2 dashboard opens", idleUntil { dash = home.supportFragmentManager.fragments.filterIsInstance<BeNewDashboardFragment>().firstOrNull { it.isVisible }; dash != null })
        // toIntOrNull turns blank or non-numeric text into null, which fails the check; any
        // pressure above 0 passes.
        assertTrue("the cuff pressure shows", idleUntil { dash!!.binding.tvBpMeasuringBpValue.text.toString().toIntOrNull()?.let { it > 0 } == true })
        var popup: BpMeasureResultPopup? = null
        assertTrue("the result popup shows", idleUntil { popup = home.window.decorView.findPopup(); popup != null })
        assertEquals("128", popup!!.findViewById<TextView>(R.id.bp_result_sys_value).text.toString())
        // single() throws when no reading or more than one was saved under this serial for the
        // user, so a duplicate save fails too.
        val saved = runBlocking { NodeConfig.repository.getBpDataByDeviceSnAndUserId("2301A0001", LoginHelper.userId) }.single()
        assertEquals(128 to 84, saved.sys to saved.dia)
    }

    /**
     * Depth-first search that returns the first popup in child order, or null when the tree has
     * none.
     */
    private fun android.view.View.findPopup(): BpMeasureResultPopup? = this as? BpMeasureResultPopup
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findPopup() } }
}
