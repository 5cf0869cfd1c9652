/*
 * Signs in a non-member, publishes a campaign, a trial offer and an invitation on the local
 * server, then opens home on the History tab and waits until both popups and both icons show. Next
 * it clicks the popup's cover and each icon and checks which screen each one starts and with what
 * extras. The cover starts the invitation screen, carrying the campaign link as "data".
 */
package com.evvelor.jalrelia.history

import android.os.Looper
import android.view.View
import com.evvelor.baselib.xpopup.HistoryAdPopup
import com.evvelor.baselib.xpopup.VipTransformPopup
import com.evvelor.jalrelia.history.other.AdDetailActivity
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.user.mine.ui.manager.InviteMembershipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration

/** E2: the History tab of a signed-in non-member shows the published campaign popup (its picture opens the invitation page), its top-right icon (opens the campaign page), the membership-trial offer and the invitation icon. */
@RunWith(AppTestRunner::class)
class HistoryAdTest {
    private val server = LocalServer()
    private val user = "2219"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    private fun idleUntil(done: () -> Boolean) = HistoryKit.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    @Test
    fun campaignOfferAndInvitation() {
        HistoryKit.signIn(server, user)
        // The image URLs point back at the same local server.
        val files = server.baseUrl() + "/file/"
        server.publishHistoryAd("Heart month", files + "popup.png", "https://example.org/heart-month", files + "icon.png", files + "entrance.png", true)
        server.publishVipOffer(7, 14, files + "offer.png", "https://example.org/offer", "https://example.org/privacy")
        server.publishInvitation(files + "vip.png", "https://example.org/invite?lang=en")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.evvelor.jalrelia.R.id.navigation).selectedItemId = com.evvelor.jalrelia.R.id.navigation_history
        val a = home.get()
        // A function rather than a value, so each call looks the fragment up again; single() fails
        // unless exactly one exists.
        fun history() = a.supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().single()
        assertTrue(idleUntil { HistoryKit.views(a).any { it is HistoryAdPopup && it.isShown } })
        assertTrue(idleUntil { HistoryKit.views(a).any { it is VipTransformPopup && it.isShown } })
        assertTrue(idleUntil { history().binding.ivActivity.visibility == View.VISIBLE && history().binding.ivVip.visibility == View.VISIBLE })

        // Emptying the queue makes each later nextStartedActivity the start caused by the click
        // just before it.
        while (shadowOf(a).nextStartedActivity != null) Unit // screens the home started on its own
        HistoryKit.click(a, com.evvelor.baselib.R.id.dialog_ad_cover)
        // The start is read right after the click, with no polling.
        val invite = shadowOf(a).nextStartedActivity
        assertEquals(InviteMembershipActivity::class.java.name, invite.component!!.className)
        assertEquals("https://example.org/heart-month", invite.getStringExtra("data"))

        history().binding.ivActivity.performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(AdDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Heart month", detail.getStringExtra("title"))

        history().binding.ivVip.performClick()
        // The icon passes the invitation link, not the campaign link.
        assertEquals("https://example.org/invite?lang=en", shadowOf(a).nextStartedActivity.getStringExtra("data"))
        // Tears home down before tearDown signs out.
        home.pause().stop().destroy()
    }
}
