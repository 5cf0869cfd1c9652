/*
 * Checks the account screen against a local cloud server. myAccount() must run first in each test:
 * it registers Lea, takes her trial, starts the module, signs in and opens the screen. The tests
 * then read her name, email and member badge, delete her account, save a new name to her cloud
 * profile, and list her two orders.
 */
package com.evvelor.lib.jalrelia.activity

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.postForm
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import org.junit.After
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LocalServer
import testenv.AppTestRunner

/** K16: the old O2 app's account screen shows the signed-in cloud user and deletes the account on the cloud; its purchase history lists the user's orders there. */
@RunWith(AppTestRunner::class)
class CloudMyAccountTest {
    /**
     * This is built fresh for each test instance and stopped in stop() after the app is reset.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }
    /**
     * This matches the email and password registered in myAccount(). The test uses it for its own
     * server calls.
     */
    private val auth = "Authorization=Basic%20" + java.util.Base64.getEncoder().encodeToString("lea@example.com:secret12".toByteArray())

    @After
    fun stop() {
        OldO2App.reset()
        server.stop()
    }

    /** The account Lea on the cloud, with its free month taken, signed in on the sign-in screen; then her account screen. */
    private fun myAccount(): MyAccountActivity {
        postForm(server, "app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        postForm(server, "order/trial", auth)
        OldO2App.startModule()
        OldO2App.signIn("lea@example.com", "secret12")
        // The screen is opened only after signIn, so it has a signed-in user to show.
        return OldO2App.open(MyAccountActivity::class.java)
    }

    @Test
    fun myAccountShowsTheUser() {
        val account = myAccount()
        assertEquals("Lea", account.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("lea@example.com", account.findViewById<TextView>(R.id.account_email).text.toString())
        // The badge is visible only because the trial order above made her a member.
        assertEquals("a member through her free month", View.VISIBLE, account.findViewById<View>(R.id.vip_badge).visibility)
    }

    @Test
    fun deleteAccountDropsItOnTheCloudAndSignsOut() {
        val account = myAccount()
        account.findViewById<View>(R.id.rl_delete_account).performClick()
        // Deletion waits for the confirm button in the SweetAlert dialog, so nothing changes until
        // that click.
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertTrue("signed out and closed", HomeWithDevice.idleUntil { account.isFinishing })
        // Signing out removes the stored email, so reading it gives null.
        assertNull(PreferenceUtils.readStrPreferences(account, "email"))
        // The test proves the account is gone by trying to sign in with the same credentials and
        // expecting an error field in the reply.
        assertTrue("the cloud no longer knows her", postForm(server, "user/login", "email=lea%40example.com&password=secret12").contains("\"error\""))
    }

    /** K17: a name given on her profile is kept in her cloud profile, which the cloud finds by the medical ID it gave her. */
    @Test
    fun nameIsKeptInTheCloudProfile() {
        myAccount()
        val screen = OldO2App.open(NameActivity::class.java)
        screen.findViewById<android.widget.EditText>(R.id.et_name).setText("Lea M")
        // The back button, not a save button, is the step that sends the name.
        screen.findViewById<View>(R.id.lin_name_back).performClick()
        assertTrue("kept on the cloud and closed", HomeWithDevice.idleUntil { screen.isFinishing })
        // The cloud profile is found by the medicalId that sign-in stored in preferences.
        val found = org.json.JSONObject(postForm(server, "patient/search/" + PreferenceUtils.readStrPreferences(screen, "medicalId"), auth))
        // Both values are compared in one list, so a failure shows the status and the name
        // together.
        assertEquals(listOf("ok", "Lea M"), listOf(found.getString("status"), found.getString("name")))
    }

    @Test
    fun purchaseHistoryListsTheOrders() {
        val account = myAccount()
        // In the form data, %24 is "$", %20 is a space and %3A is a colon. This adds a second
        // order, a 3-period one at $14.99.
        postForm(server, "order/generate", "$auth&unique_order_id=GPA.3301-7724&period=3&price=%2414.99&purchase_at=2026-11-02%2009%3A15%3A00")
        account.findViewById<View>(R.id.rl_purchase_history).performClick()
        val history = OldO2App.open(PurchaseHistoryActivity::class.java, shadowOf(account).nextStartedActivity)
        val list = history.findViewById<ListView>(R.id.purchase_history_list)
        // adapter may still be null before the orders load, so null counts as 0 while polling.
        assertTrue("both orders listed", HomeWithDevice.idleUntil { (list.adapter?.count ?: 0) == 2 })
        val rows = (0 until 2).map { HomeWithDevice.texts(list.adapter.getView(it, null, list)) }
        // The first row is the trial order from myAccount(), priced $0.00.
        assertTrue(rows[0].toString(), rows[0].containsAll(listOf("TRIAL", "\$0.00")))
        // The period shows as "3" followed by a space and a unit, so only the start of that text
        // is checked.
        assertTrue(rows[1].toString(), rows[1].containsAll(listOf("\$14.99", "GPA.3301-7724")) && rows[1].any { it.startsWith("3 ") })
    }
}
