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
        MembershipServiceUtil.membership = null
        org.koin.core.context.stopKoin()
    }

    private fun settle() = repeat(50) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun planCannotBeBoughtWithoutTheStore() {
        LoginHelper.userId = "35"; LoginHelper.token = "t-35"
        val app = RuntimeEnvironment.getApplication()
        val open = { Robolectric.buildActivity(MembershipActivity::class.java, Intent(app, MembershipActivity::class.java).putExtra("from", 2)).setup().visible().get() }
        val none = open()
        assertTrue("none published: no plan", idleUntil { none.viewModel.mProductDetail.value?.membershipProductDtoList?.isEmpty() == true })
        server.publishMembershipPlan("premium_month", "Premium\\1 month", 1, 999, 2)
        val screen = open()
        assertTrue("plans asked", idleUntil { screen.viewModel.mProductDetail.value?.membershipProductDtoList?.single()?.productId == "premium_month" })
        settle() // the store's connection attempt

        val plans = screen.findViewById<RecyclerView>(R.id.rv)
        assertEquals(0, plans.adapter!!.itemCount) // the store priced nothing
        screen.findViewById<View>(R.id.tvPay).performClick()
        settle()
        assertEquals(null, screen.viewModel.mPurchase.value)
        assertFalse(MembershipServiceUtil.curIsMembership())
        assertFalse(server.unknownPaths().contains("user/membership/purchase/package"))
    }
}
