/*
 * Tests the data sharing screen against a local server: Google Fit sign-in, the More page of
 * organizations, and the list of other apps holding grants. signUp starts the server, registers
 * and logs in an account, and clears the shared view model stores. openMore publishes one
 * organization and opens its page inside a navigation host, returning a function that gives the
 * page shown at call time. row and switch lay out that page's list so its view holders exist, and
 * granted reads the organization's granted data ids back from the server. stop signs out through
 * HistoryKit after every test.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.view.ViSwitch
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.clickText
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.postForm
import com.google.gson.JsonParser
import com.jalrelia.user.mine.ui.fragment.ThirdPartyMoreAuthFragment
import com.jalrelia.db.room.UserData
import com.jalrelia.user.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** G8: from Mine → data sharing the user signs in to Google Fit; once Google grants access, sharing is switched on for the main member.
 *  The platform's organizations (More) and the other apps holding a grant are listed, granted and revoked there too. */
@RunWith(AppTestRunner::class)
class ThirdPartyTest {
    /**
     * Not started at construction: signUp starts it, and the Google Fit test hands it to
     * HistoryKit.signIn instead.
     */
    private val server = LocalServer()

    @After
    fun stop() {
        HistoryKit.signOut(server)
    }

    @Test
    fun googleFitGrantTurnsSharingOn() {
        HistoryKit.signIn(server, "36")
        runBlocking { HistoryKit.db.userDataDao().insert(listOf(UserData(memberId = 7, startMemberId = 7, userId = "36", name = "Cy", isMainUser = true))) }
        val screen = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().visible().get()
        val signIn = screen.findViewById<View>(R.id.sign_in_googlefit)
        assertEquals(View.VISIBLE, signIn.visibility) // not signed in to Google yet
        signIn.performClick()

        // Google's sign-in screen asks for the fitness scopes and answers that they were granted
        val ask = shadowOf(screen).nextStartedActivityForResult
        // The Google sign-in is launched with request code 10; answering RESULT_OK with an empty
        // intent is how the test grants the scopes.
        assertEquals(10, ask.requestCode)
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
        // Sharing shows on the main member row: getMaster("36") must report googleFit true.
        assertTrue(idleUntil { runBlocking { HistoryKit.db.userDataDao().getMaster("36").first() }?.googleFit == true })
        // After the grant the sign-in button is gone and the sharing switch is shown in its place.
        assertEquals(View.GONE, signIn.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sb_google_fit).visibility)
    }

    /** A new account on the stand-in, signed in; gives back its user id. */
    private fun signUp(): String {
        server.start(0); server.pointAppHere()
        postForm(server, "app/register/new", "email=cy%40example.com&password=secret12")
        val login = JsonParser.parseString(postForm(server, "login/new", "email=cy%40example.com&password=secret12")).asJsonObject["data"].asJsonObject
        LoginHelper.userId = login["userId"].asString; LoginHelper.token = login["token"].asString
        // Cleared so view models kept in vMStores by an earlier test or account are not reused by
        // the screens opened next.
        vMStores.clear()
        return LoginHelper.userId
    }

    /** Data sharing → More, once it lists an org; gives back the screen and the page shown in it. */
    private fun openMore(): Pair<ThirdPartyMoreActivity, () -> Fragment?> {
        // The organization publishes data id 8 named "Sleep"; the grant checks below expect
        // exactly [8].
        server.publishOrganization("sleep", "Sleep analysis", 9, 3, "Sleep Lab", "", mapOf(8 to "Sleep"))
        val screen = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().visible().get()
        val entry = screen.findViewById<View>(R.id.cl_sleep_hq)
        // The More entry only becomes visible once the screen has loaded the organizations.
        assertTrue("More offered", idleUntil { entry.visibility == View.VISIBLE })
        entry.performClick()
        val more = Robolectric.buildActivity(ThirdPartyMoreActivity::class.java, shadowOf(screen).nextStartedActivity).setup().visible().get()
        val host = more.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A lambda and not the fragment, because navigation replaces the primary fragment and each
        // call must see the current page.
        return more to { host.childFragmentManager.primaryNavigationFragment }
    }

    /**
     * Measuring and laying out the list at 1000 by 2000 makes it bind view holders; the tests read
     * row 0 as the header and row 1 as the organization.
     */
    private fun row(page: Fragment?, pos: Int): View? = page?.view?.findViewById<RecyclerView>(R.id.rlv)
        ?.apply { measure(0, 0); layout(0, 0, 1000, 2000) }?.findViewHolderForAdapterPosition(pos)?.itemView

    /**
     * Null until the auth page is shown, which is why callers poll on it; the switch sits in its
     * first row.
     */
    private fun switch(page: Fragment?) = (page as? ThirdPartyMoreAuthFragment)?.let { row(it, 0)?.findViewById<ViSwitch>(R.id.vi_switch) }

    /** The data types the user grants the org, as the stand-in keeps them. */
    private fun granted(user: String) = JsonParser.parseString(postForm(server, "platform/user/granted/list/org", "userId=$user")).asJsonObject["data"]
        .asJsonArray[0].asJsonObject["orgList"].asJsonArray[0].asJsonObject["enableDataIdList"].asJsonArray.map { it.asInt }

    @Test
    fun moreListsAnOrgWhoseConsentOpensItsGrants() {
        val user = signUp()
        val (more, shown) = openMore()
        assertTrue("org listed", idleUntil { row(shown(), 1)?.findViewById<TextView>(R.id.name)?.text?.toString() == "Sleep Lab" })
        assertEquals("Sleep analysis", row(shown(), 0)!!.findViewById<TextView>(R.id.header).text.toString())
        row(shown(), 1)!!.performClick()
        // Consent has to be agreed to before the auth page opens.
        clickText(more, more.getString(com.evvelor.common.R.string.agree)) // consent asked first
        assertTrue("auth page", idleUntil { switch(shown()) != null })
        switch(shown())!!.performClick()
        // Turning the switch on must leave exactly data id 8 granted on the server.
        assertTrue("granted", idleUntil { granted(user) == listOf(8) })
    }

    @Test
    fun grantedOrgOpensCheckedAndUncheckingWithdraws() {
        val user = signUp()
        // an earlier visit agreed and granted sleep data
        postForm(server, "platform/user/auth/authorize", "serveId=3&orgId=9&userId=$user")
        postForm(server, "platform/user/granted/modify/data/granted", "serveId=3&userId=$user&dataIdList=8&expiredTime=${System.currentTimeMillis() + 86_400_000L}")
        val (_, shown) = openMore()
        assertTrue("org listed", idleUntil { row(shown(), 1) != null })
        row(shown(), 1)!!.performClick()
        // With consent already on record, tapping the org goes straight to the auth page, with the
        // switch checked.
        assertTrue("auth page, no consent asked", idleUntil { switch(shown())?.isChecked == true })
        switch(shown())!!.performClick()
        // Unchecking must empty the org's granted data ids on the server.
        assertTrue("withdrawn", idleUntil { granted(user).isEmpty() })
    }

    @Test
    fun otherAppHoldingAGrantIsListedAndRevoked() {
        val user = signUp()
        server.publishApp(5, "Stepper", "")
        // The app holds a grant for this user, lasting one day, for data id "8".
        server.authorizeApp(user, 5, System.currentTimeMillis() + 86_400_000L, "8")
        val screen = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().visible().get()
        val entry = screen.findViewById<View>(R.id.cl_other)
        assertTrue("other apps offered", idleUntil { entry.visibility == View.VISIBLE })
        entry.performClick()
        // Built from the started-for-result intent, so the revoke result can later be returned to
        // the list.
        val other = Robolectric.buildActivity(OtherAppActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().visible().get()
        // The same layout pass as in row, so position 0 has a bound view holder.
        val app = other.findViewById<RecyclerView>(R.id.rv).apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Stepper", app.findViewById<TextView>(R.id.tv).text.toString())
        app.performClick()
        val ask = shadowOf(other).nextStartedActivityForResult
        val revoke = Robolectric.buildActivity(OtherAppRevokeActivity::class.java, ask.intent).setup().visible().get()
        revoke.findViewById<View>(R.id.revoke).performClick()
        clickText(revoke, revoke.getString(com.evvelor.common.R.string.confirm))
        assertTrue("revoked", idleUntil { revoke.isFinishing })
        // The revoke screen's own result code is handed to the list, which closes once it has no
        // apps left.
        shadowOf(other).receiveResult(ask.intent, shadowOf(revoke).resultCode, null)
        assertTrue(other.isFinishing) // its only app gone, the list closes
        // The user's total of authorized apps on the server must be zero.
        assertEquals(0, JsonParser.parseString(postForm(server, "platform/authorize/list", "userId=$user")).asJsonObject["data"].asJsonObject["total"].asInt)
    }

    @Test
    fun twoOtherAppsRevokedOneAfterTheOther() {
        val user = signUp()
        listOf(5L to "Stepper", 6L to "Sleeper").forEach { (id, name) ->
            server.publishApp(id, name, ""); server.authorizeApp(user, id, System.currentTimeMillis() + 86_400_000L, "8") }
        val screen = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().visible().get()
        val entry = screen.findViewById<View>(R.id.cl_other)
        assertTrue(idleUntil { entry.visibility == View.VISIBLE })
        entry.performClick()
        val other = Robolectric.buildActivity(OtherAppActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().visible().get()
        repeat(2) { // the first row each time, its app revoked and its row gone
            other.findViewById<RecyclerView>(R.id.rv).apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val ask = shadowOf(other).nextStartedActivityForResult
            val revoke = Robolectric.buildActivity(OtherAppRevokeActivity::class.java, ask.intent).setup().visible().get()
            revoke.findViewById<View>(R.id.revoke).performClick()
            clickText(revoke, revoke.getString(com.evvelor.common.R.string.confirm))
            assertTrue(idleUntil { revoke.isFinishing })
            // Each result is handed back before the next round, so the list has refreshed by the
            // time position 0 is read again.
            shadowOf(other).receiveResult(ask.intent, shadowOf(revoke).resultCode, null)
        }
        assertTrue(other.isFinishing) // both apps gone, the list closes
        assertEquals(0, JsonParser.parseString(postForm(server, "platform/authorize/list", "userId=$user")).asJsonObject["data"].asJsonObject["total"].asInt)
    }
}
