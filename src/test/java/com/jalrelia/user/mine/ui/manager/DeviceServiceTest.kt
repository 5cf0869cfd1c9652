/*
 * Checks that a device's 30-day service can be redeemed only once, through two routes. One is the
 * exchange screen reached from MembershipActivity; the other is the popup the dashboard shows. The
 * AppWithServer rule provides the server. @After clears the per-user preferences, the token and
 * the cached membership, because they outlive each test. For the one-time check, two exchange
 * screens are opened before the first redemption, and redeeming from the second must be refused.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.jalrelia.AppWithServer
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.home.dialog.MembershipPopup
import com.evvelor.jalrelia.settings.SettingsKit.views
import com.evvelor.jalrelia.settings.boundToAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.user.R
import device.O2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testenv.AppTestRunner

/** G7: a bound device that comes with 30 days of membership: redeemed once, on the exchange screen or from the dashboard's popup. */
@RunWith(AppTestRunner::class)
class DeviceServiceTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server
    /**
     * The expected end date as yyyy-MM-dd, 30 days of 86_400_000 ms from now; the assertions
     * compare it with what the screens show.
     */
    private val in30Days get() = TimeUtils.getDateStrYmd(System.currentTimeMillis() + 30 * 86_400_000L, "yyyy-MM-dd", true)

    @After
    fun signOut() {
        sp(LoginHelper.userId).edit().clear().commit()
        LoginHelper.token = ""
        MembershipServiceUtil.membership = null
    }

    private fun dashboard(): HomeActivity {
        val home = HomeWithDevice.startHome()
        // The dashboard tab can be selected only after the view model's fragments exist.
        assertTrue("home ready", idleUntil { home.viewModel?.fragments != null })
        home.findViewById<BottomNavigationView>(com.evvelor.jalrelia.R.id.navigation).selectedItemId = com.evvelor.jalrelia.R.id.navigation_dashboard
        return home
    }

    @Test
    fun exchangeRedeemsTheDeviceOnce() {
        // The serial here must match the "SN:2301A0001" row and the deviceRedemption check below.
        server.publishDeviceService("2301A0001", 30)
        boundToAccount(server, O2Device())
        val membership = Robolectric.buildActivity(MembershipActivity::class.java, Intent(HomeWithDevice.app, MembershipActivity::class.java).putExtra("from", 2)).setup().get()
        membership.findViewById<View>(R.id.tv).performClick()
        val ask = shadowOf(membership).nextStartedActivityForResult
        // the redeemable row of the device, on this screen and on a second one opened before the redemption
        val row = { a: Activity -> a.findViewById<RecyclerView>(R.id.rv).let { rv -> HomeWithDevice.find(rv, "SN:2301A0001"); rv.getChildAt(0)?.findViewById<View>(R.id.tv_active) } }
        // Both screens load their rows before either redeems, so the second still offers the
        // service when it is pressed.
        val (first, second) = List(2) { Robolectric.buildActivity(MembershipExchangeActivity::class.java, ask.intent).setup().visible().get() }
        assertTrue("redeemable", idleUntil { row(first)?.visibility == View.VISIBLE && row(second)?.visibility == View.VISIBLE })

        row(first)!!.performClick()
        // Presses the last shown view with id R.id.view, which is in the popup on top;
        // performClick returns true only if a click listener ran.
        assertTrue(idleUntil { views(first.window.decorView).lastOrNull { it.id == R.id.view && it.isShown }?.performClick() == true }) // "redeemed" popup
        assertTrue(idleUntil { first.isFinishing })
        // Hands the exchange result back to MembershipActivity, which then shows the new
        // expiration time.
        shadowOf(membership).receiveResult(ask.intent, Activity.RESULT_OK, null)
        assertEquals(membership.getString(com.evvelor.common.R.string.expiration_time) + ": " + in30Days, membership.findViewById<TextView>(R.id.tv_time).text.toString())

        row(second)!!.performClick() // the same service again
        val refused = "10001, " + membership.getString(com.evvelor.common.R.string.service_code_has_been_bound)
        // The refusal is accepted either as plain toast text or as text inside a custom toast
        // view.
        assertTrue(idleUntil { ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() == refused || it.view?.let(HomeWithDevice::texts)?.contains(refused) == true } == true })
        assertFalse(second.isFinishing)

        // the dashboard's query is answered: nothing left to offer
        val home = dashboard()
        // The dashboard's query for redeemable services is expected to be answered and stored
        // under deviceRedemption.
        assertTrue(idleUntil { sp().getString("deviceRedemption", "")!!.contains("2301A0001") })
        assertTrue(views(home.window.decorView).none { it is MembershipPopup })
    }

    @Test
    fun dashboardPopupRedeemsTheDevice() {
        server.publishDeviceService("2301A0001", 30)
        boundToAccount(server, O2Device())
        val home = dashboard()
        // Finds a popup that is currently shown, or null; a lambda so each poll searches again.
        val popup = { views(home.window.decorView).filterIsInstance<MembershipPopup>().firstOrNull { it.isShown } }
        assertTrue("offered", idleUntil { popup() != null })
        assertTrue(HomeWithDevice.texts(popup()!!).contains("30 days of membership"))
        popup()!!.findViewById<View>(com.evvelor.jalrelia.R.id.view).performClick()
        // The redemption is complete once the per-user preferences hold a membership end time.
        assertTrue("redeemed", idleUntil { sp(LoginHelper.userId).getString("membership_endTime", "")!!.isNotEmpty() })
        assertEquals(in30Days, MembershipServiceUtil.getMembershipEndTimeStr(home))
    }
}
