/*
 * Checks the membership screen against a local server that publishes plans. The first test opens
 * the screen before and after a plan is published and checks that the view model receives the
 * published plan. It then checks that, with no billing store, the list stays empty, paying grants
 * nothing and the purchase path never shows up among the server's unknown paths. The second hands
 * a built billing Purchase straight to the view model twice and checks that the end date moves one
 * month ahead only once. settle idles the main looper for about a second when there is no
 * condition to wait on.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** G5: the plans on sale are those published; without Google Play the store can't price or sell the plans the server offers: nothing can be bought and the user stays unpaid. */
@RunWith(AppTestRunner::class)
class MembershipTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        LoginHelper.userId = ""; LoginHelper.token = ""
        // The membership is cached in a static field, so it is nulled to keep a granted one out of
        // the next test.
        MembershipServiceUtil.membership = null
        org.koin.core.context.stopKoin()
    }

    private fun settle() = repeat(50) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun planCannotBeBoughtWithoutTheStore() {
        LoginHelper.userId = "35"; LoginHelper.token = "t-35"
        val app = RuntimeEnvironment.getApplication()
        // Each call builds a new activity, so the second screen asks for the plans again after the
        // plan is published.
        val open = { Robolectric.buildActivity(MembershipActivity::class.java, Intent(app, MembershipActivity::class.java).putExtra("from", 2)).setup().visible().get() }
        val none = open()
        assertTrue("none published: no plan", idleUntil { none.viewModel.mProductDetail.value?.membershipProductDtoList?.isEmpty() == true })
        server.publishMembershipPlan("premium_month", "Premium\\1 month", 1, 999, 2)
        val screen = open()
        assertTrue("plans asked", idleUntil { screen.viewModel.mProductDetail.value?.membershipProductDtoList?.single()?.productId == "premium_month" })
        settle() // the store's connection attempt

        val plans = screen.findViewById<RecyclerView>(R.id.rv)
        // The server offered one plan, yet the adapter holds none, so the list shows only plans
        // the store priced.
        assertEquals(0, plans.adapter!!.itemCount) // the store priced nothing
        screen.findViewById<View>(R.id.tvPay).performClick()
        settle()
        assertEquals(null, screen.viewModel.mPurchase.value)
        assertFalse(MembershipServiceUtil.curIsMembership())
        assertFalse(server.unknownPaths().contains("user/membership/purchase/package"))
    }

    @Test // the store's confirmation is this test's own call (its stand-in stays unpaid): the paid month is added once
    fun confirmedPurchaseAddsItsMonth() {
        LoginHelper.userId = "36"; LoginHelper.token = "t-36"
        server.publishMembershipPlan("premium_month", "Premium\\1 month", 1, 999, 2)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(MembershipActivity::class.java, Intent(app, MembershipActivity::class.java).putExtra("from", 2)).setup().visible().get()
        val paid = com.android.billingclient.api.Purchase("""{"orderId":"GPA.36","productId":"premium_month","purchaseTime":1,"purchaseState":0,"purchaseToken":"p36","obfuscatedAccountId":"36"}""", "")
        screen.viewModel.onProductPurchased(paid)
        assertTrue("granted", idleUntil { screen.viewModel.mPurchase.value != null })
        // The expected end is one calendar month after the test's current time, formatted
        // yyyy-MM-dd as getMembershipEndTimeStr returns it.
        val month = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, 1) }.timeInMillis
        val end = com.evvelor.common.util.time.TimeUtils.getDateStrYmd(month, "yyyy-MM-dd", true)
        assertEquals(end, MembershipServiceUtil.getMembershipEndTimeStr(app))
        // The same order and token arrive a second time; the unchanged end date shows the month
        // was not added twice.
        screen.viewModel.onProductPurchased(paid) // reported again, as at the next start
        settle()
        assertEquals(end, MembershipServiceUtil.getMembershipEndTimeStr(app))
    }
}
