package com.evvelor.jalrelia.dashboard

import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import com.evvelor.jalrelia.dashboard.dialog.BpMeasureResultPopup
import com.evvelor.jalrelia.dashboard.fragment.Bp3CBleDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.BpmBleDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.IxnedexExDashboardFragment
import com.evvelor.jalrelia.history.other.UserMatchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.BleDeviceStandIn
import device.Bp3cDevice
import device.BpmDevice
import device.IxnedexDevice
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.home.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/**
 * D10, D11, D17: monitors that keep two device users. The BP dashboards show the measurement in the
 * result popup; on the History tab the app asks to match the device users to members before it takes
 * their records, and opens the user match screen.
 */
@RunWith(AppTestRunner::class)
class BpMatchDashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    /** D10: a BP3-C1 measures; its result shows, then History leads to the user match. */
    @Test
    fun bp3cMeasuresThenMatchesUser() {
        val bp = Bp3cDevice(sys = 124, dia = 82, pr = 71, measure = false)
        measuresThenMatchesUser(bp, Bp3CBleDashboardFragment::class.java, "124", "82", "BP3-C1") { bp.measure = true }
    }

    /** D11: a BPM measures; its result shows, then History leads to the user match. */
    @Test
    fun bpmMeasuresThenMatchesUser() {
        val bpm = BpmDevice(sys = 133, dia = 86, pr = 75, measure = false)
        measuresThenMatchesUser(bpm, BpmBleDashboardFragment::class.java, "133", "86", "B02T/B02S") { bpm.measure = true }
    }

    /** D17: a Checkme EX holds an ECG of its device user 1; on History the app reads its list and asks for the match. */
    @Test
    fun exEcgThenMatchesUser() {
        val (home, tabs) = dashboard(IxnedexDevice(ecgs = mapOf("20240102030405" to 1)), IxnedexExDashboardFragment::class.java)
        tabs.selectedItemId = R.id.navigation_history
        matchesUser(home, "Checkme EX")
    }

    /** D17 rule: ECGs of the EX's owner alone (device user 0) need no match: they are read and saved for the current member. */
    @Test
    fun exOwnerEcgIsSavedWithoutMatch() {
        val ex = IxnedexDevice(ecgs = mapOf("20240203040506" to 0), hr = 74)
        val (home, tabs) = dashboard(ex, IxnedexExDashboardFragment::class.java)
        tabs.selectedItemId = R.id.navigation_history
        assertTrue("the ECG is saved", idleUntil { runBlocking { NodeConfig.repository.getEcgDataByUserId(LoginHelper.userId) }.isNotEmpty() })
        val saved = runBlocking { NodeConfig.repository.getEcgDataByUserId(LoginHelper.userId) }.single()
        val current = runBlocking { NodeConfig.repository.getCurMember(LoginHelper.userId).first() }
        assertEquals(current?.memberId?.toString(), saved.memberId)
        assertEquals(null, home.window.decorView.findViewById<View>(R.id.btn_user_match)?.takeIf { it.isShown })
    }

    /** [press]: the monitor's start button, pressed once its dashboard is open. */
    private fun measuresThenMatchesUser(monitor: BleDeviceStandIn, dashboard: Class<out Fragment>, sys: String, dia: String, name: String, press: () -> Unit) {
        val (home, tabs) = dashboard(monitor, dashboard)
        press()
        var popup: BpMeasureResultPopup? = null
        assertTrue("the result popup shows", idleUntil { popup = home.window.decorView.findPopup(); popup != null })
        assertEquals(sys to dia, popup!!.findViewById<TextView>(R.id.bp_result_sys_value).text.toString() to
            popup!!.findViewById<TextView>(R.id.bp_result_dia_value).text.toString())
        popup!!.findViewById<View>(R.id.bp_measure_result_done).performClick()
        tabs.selectedItemId = R.id.navigation_history
        matchesUser(home, name)
    }

    /** Home with [device] bound and on the air, on its Dashboard tab. */
    private fun dashboard(device: BleDeviceStandIn, dashboard: Class<out Fragment>): Pair<HomeActivity, BottomNavigationView> {
        bind(device)
        onAir(device)
        val home = startHome()
        assertTrue(idleUntil { home.viewModel?.let { it.model == DeviceTools.deviceNameToModel(device.name) && it.fragments != null } == true })
        val tabs = home.findViewById<BottomNavigationView>(R.id.navigation)
        tabs.selectedItemId = R.id.navigation_dashboard
        assertTrue("${dashboard.simpleName} opens", idleUntil { home.supportFragmentManager.fragments.any { dashboard.isInstance(it) && it.isVisible } })
        return home to tabs
    }

    /** The app asks, naming [device], to match the device users to members; its button opens the user match screen, whose tip names [device] in colour. */
    private fun matchesUser(home: HomeActivity, device: String) {
        var match: View? = null
        assertTrue("the app asks to match the device users", idleUntil { match = home.window.decorView.findViewById(R.id.btn_user_match); match?.isShown == true })
        assertTrue(home.window.decorView.findViewById<TextView>(R.id.tv_user_match_dialog_tip).text.contains(device))
        match!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(UserMatchActivity::class.java.name, started?.component?.className)
        val tip = Robolectric.buildActivity(UserMatchActivity::class.java, started).setup().get()
            .findViewById<TextView>(R.id.tv_user_match_device).text as Spanned
        val name = tip.getSpans(0, tip.length, ForegroundColorSpan::class.java).single().let { tip.substring(tip.getSpanStart(it), tip.getSpanEnd(it)) }
        assertEquals(device, name)
    }

    private fun View.findPopup(): BpMeasureResultPopup? = this as? BpMeasureResultPopup
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findPopup() } }
}
