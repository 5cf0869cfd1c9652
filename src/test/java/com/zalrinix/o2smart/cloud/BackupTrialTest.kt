/*
 * Runs the O2 app against a LocalServer. The test registers an account, connects a ring, signs in,
 * takes the free backup month and checks the purchase history. It then switches MainActivity's
 * bottom navigation and polls the server until it holds one record for the user, and polls the
 * screen until it shows the listing as finished. stop tears down the sign-in screen, the app state
 * and the server, in that order.
 */
package com.zalrinix.o2smart.cloud

import com.evvelor.jalrelia.postForm
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.MainActivity
import com.zalrinix.o2smart.O2Ring
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.SpUtils
import device.O2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer

/** K26: a signed-in user with a ring takes the online backup's free month; the server records the trial and the purchase history lists it;
 *  the discover tab then backs the ring's night up and lists the cloud's records back. */
@RunWith(AppTestRunner::class)
class BackupTrialTest {
    /**
     * Started on any free port for each test, and stopped in stop.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }
    /**
     * The sign-in screen is built directly rather than through O2Ring.open, so it is kept here to
     * be stopped and destroyed in stop.
     */
    private var login: ActivityController<LoginEnterActivity>? = null

    @After
    fun stop() {
        // runCatching lets cleanup go on to reset and the server even if stopping the screen
        // throws.
        login?.run { runCatching { stop(); destroy() } }
        O2Ring.reset()
        server.stop()
    }

    @Test
    fun trialIsRecordedAndListed() {
        // The account must exist on the server before the app signs in with it.
        postForm(server, "app/register/new", "email=ida%40example.com&password=secret12")
        O2Ring.startModule()
        val connect = O2Ring.connect(O2Device())
        var home: android.content.Intent? = null
        // home is overwritten on each poll, so once the loop ends true it holds the MainActivity
        // intent.
        assertTrue(O2Ring.idleUntil { home = shadowOf(connect).nextStartedActivity; home?.component?.className == MainActivity::class.java.name })

        // created and shown but not resumed, as in LoginEnterTest
        val signIn = Robolectric.buildActivity(LoginEnterActivity::class.java).create().start().visible().also { login = it }.get()
        signIn.findViewById<EditText>(R.id.inputEmail).setText("ida@example.com")
        signIn.findViewById<EditText>(R.id.inputPassword).setText("secret12")
        signIn.findViewById<View>(R.id.btnSignin).performClick()
        // Signing in goes through the server, so the test polls until the app reports a login.
        assertTrue("signed in", O2Ring.idleUntil { SpUtils.isLogin(signIn) })

        val backup = O2Ring.open(OnlineBackupEnterActivity::class.java).get()
        backup.findViewById<View>(R.id.rlMonth).performClick()
        backup.findViewById<View>(R.id.btnBuy).performClick()
        // The month is taken once the stored user info under key 4 reads 1.
        assertTrue("the free month is taken", O2Ring.idleUntil { SpUtils.getUserInfo(backup, 4) == "1" })
        // After the trial, the month option is hidden and a tip text is filled in.
        assertEquals(View.GONE, backup.findViewById<View>(R.id.rlMonth).visibility)
        assertTrue(backup.findViewById<TextView>(R.id.tvTipTime).text.isNotBlank())

        val history = O2Ring.open(BuyHistoryActivity::class.java).get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerBuyHistory)
        assertTrue("the trial is listed", O2Ring.idleUntil { list.adapter?.itemCount == 1 })
        // measure(0, 0) passes unspecified sizes, and together with the layout this makes the list
        // create the first child read below.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("TRIAL", list.getChildAt(0).findViewById<TextView>(R.id.buy_date).text.toString())

        val main = O2Ring.open(MainActivity::class.java, home).get()
        // Item id 3 selects the tab that backs the night up and lists the cloud's records.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId = 3
        // Basic credentials are the base64 of email and password joined by a colon, sent as a form
        // field with %20 for the space.
        val auth = "Authorization=Basic%20" + java.util.Base64.getEncoder().encodeToString("ida@example.com:secret12".toByteArray())
        // The server's count of records for this user must reach one.
        assertTrue("the night is on the cloud", O2Ring.idleUntil { org.json.JSONObject(postForm(server, "oxiupload/resource/byuser", "$auth&page=1")).getInt("total") == 1 })
        // Listing is done once the status text starts with the updated_at string.
        assertTrue("and listed back to the end", O2Ring.idleUntil { main.findViewById<TextView>(R.id.upload_status).text.startsWith(main.getString(R.string.updated_at)) })
        assertEquals("1 " + main.getString(R.string.records), main.findViewById<TextView>(R.id.recordCounts).text.toString())
    }
}
