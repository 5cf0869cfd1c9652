/*
 * Tests premium code redemption against a local server that issues codes. The first test goes from
 * the membership screen to the exchange screen through a started-for-result intent and enters the
 * issued code. It then dismisses the popup and checks that the exchange screen closes with
 * RESULT_OK and the membership is active. Feeding that result back to the membership screen must
 * show the expiry label with the end date. The second test enters a code that was never issued and
 * checks that the view model answers null, the screen stays open and no membership starts.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** G7: from the membership screen the user redeems a premium code; the membership starts and its end date is shown. */
@RunWith(AppTestRunner::class)
class PremiumCodeTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        // Both tests sign in as "37", so that user's preferences are cleared between them.
        sp("37").edit().clear().commit()
        LoginHelper.userId = ""; LoginHelper.token = ""
        MembershipServiceUtil.membership = null
        org.koin.core.context.stopKoin()
    }

    @Test
    fun redeemedCodeStartsTheMembership() {
        server.issuePremiumCode("JAL-7Q2X", 30)
        LoginHelper.userId = "37"; LoginHelper.token = "t-37"
        val app = RuntimeEnvironment.getApplication()
        val membership = Robolectric.buildActivity(MembershipActivity::class.java, Intent(app, MembershipActivity::class.java).putExtra("from", 2)).setup().get()
        membership.findViewById<View>(R.id.tv).performClick()
        val ask = shadowOf(membership).nextStartedActivityForResult
        assertEquals(MembershipExchangeActivity::class.java.name, ask.intent.component!!.className)

        // Built from the captured intent, so it runs with whatever extras the membership screen
        // passed.
        val exchange = Robolectric.buildActivity(MembershipExchangeActivity::class.java, ask.intent).setup().visible().get()
        exchange.findViewById<EditText>(R.id.et_code).setText("JAL-7Q2X")
        exchange.findViewById<View>(R.id.tv_exchange).performClick()
        // The popup has to be dismissed before the exchange screen finishes.
        HistoryKit.click(exchange, R.id.view) // "redeemed" popup
        assertTrue(idleUntil { exchange.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).resultCode)
        assertTrue(MembershipServiceUtil.curIsMembership())

        // The two activities are built separately, so the result is delivered by hand to make the
        // membership screen refresh its expiry text.
        shadowOf(membership).receiveResult(ask.intent, Activity.RESULT_OK, null)
        val end = MembershipServiceUtil.getMembershipEndTimeStr(app)
        assertTrue(end.isNotEmpty())
        // The expected text is the expiration_time string, a colon and a space, then the end date
        // from MembershipServiceUtil.
        assertEquals(app.getString(com.evvelor.common.R.string.expiration_time) + ": " + end, membership.findViewById<TextView>(R.id.tv_time).text.toString())
    }

    @Test // a code that was never issued, or is already used, is refused
    fun unknownCodeIsRefused() {
        LoginHelper.userId = "37"; LoginHelper.token = "t-37"
        val exchange = Robolectric.buildActivity(MembershipExchangeActivity::class.java).setup().visible().get()
        exchange.findViewById<EditText>(R.id.et_code).setText("JAL-0000")
        exchange.findViewById<View>(R.id.tv_exchange).performClick()
        // isInitialized tells "no answer yet" apart from an answer whose value is null, and null
        // is how a refused code shows.
        assertTrue("answered", idleUntil { exchange.viewModel.mExchange.isInitialized })
        assertEquals(null, exchange.viewModel.mExchange.value)
        assertTrue(!exchange.isFinishing && !MembershipServiceUtil.curIsMembership())
    }
}
