/*
 * Opens the invitation screen with an offer URL and "from" 2, then checks that the web view loaded
 * that URL with its lang parameter replaced. It then presses open and checks that the next started
 * activity is the membership screen with "from" 1. No server is involved, so stop only shuts down
 * Koin.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Intent
import android.view.View
import com.jalrelia.user.R
import im.delight.android.webview.AdvancedWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** G6: the invitation opened from Mine shows the offer page in the app language; "open" leads on to membership. */
@RunWith(AppTestRunner::class)
class InviteMembershipTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun invitationShowsTheOfferAndLeadsToMembership() {
        val app = RuntimeEnvironment.getApplication()
        // The extra carries lang "xx", and the assertion below expects "en": the page is loaded
        // with the app language in place of the one passed.
        val intent = Intent(app, InviteMembershipActivity::class.java).putExtra("data", "https://offer.example/index?lang=xx").putExtra("from", 2)
        val screen = Robolectric.buildActivity(InviteMembershipActivity::class.java, intent).setup().get()
        assertEquals("https://offer.example/index?lang=en", shadowOf(screen.findViewById<AdvancedWebView>(R.id.webview)).lastLoadedUrl)

        screen.findViewById<View>(R.id.open).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MembershipActivity::class.java.name, next.component!!.className)
        // The membership screen is started with "from" 1, not the 2 this screen received.
        assertEquals(1, next.getIntExtra("from", 0))
    }
}
