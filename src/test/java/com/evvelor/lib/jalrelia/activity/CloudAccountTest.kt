package com.evvelor.lib.jalrelia.activity

import android.util.Base64
import android.view.View
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testenv.AppTestRunner
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL

/** K16: the old O2 app signs in to the cloud: its own flat answer (with the account's free month) and then the envelope, both on the one sign-in path;
 *  its free month is asked for on the online-backup screen. */
@RunWith(AppTestRunner::class)
class CloudAccountTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        OldO2App.reset()
        server.stop()
    }

    private fun post(path: String, body: String, auth: String? = null) =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            auth?.let { setRequestProperty("Authorization", it) }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { String(it.readBytes()) }
        }

    @Test
    fun signInTakesBothAnswers() {
        post("/app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        // the account took its free month with the newer O2 app
        post("/order/trial", "", "Basic " + Base64.encodeToString("lea@example.com:secret12".toByteArray(), Base64.NO_WRAP))
        OldO2App.startModule()

        OldO2App.signIn("lea@example.com", "secret12")
        val login = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(1, PreferenceUtils.readIntPreferences(login, "has_trial")) // the flat answer
        assertTrue(PreferenceUtils.readStrPreferences(login, "expire_at").isNotEmpty())
        assertEquals("Lea", PreferenceUtils.readStrPreferences(login, "new_user_name")) // the envelope
    }

    /** (#74) The cloud is out of reach when the envelope is asked for: the screen says sign-in failed and its button works again. */
    @Test
    fun signInSaysSoWhenTheSecondAnswerFails() {
        post("/app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        OldO2App.startModule()
        val login = OldO2App.open(LoginActivity::class.java)
        login.findViewById<android.widget.EditText>(R.id.input_email).setText("lea@example.com")
        login.findViewById<android.widget.EditText>(R.id.input_password).setText("secret12")
        login.findViewById<View>(R.id.btn_signin).performClick()
        // the flat answer's request is on its way; the network is gone for the next one
        System.setProperty(LocalServer.PROPERTY, "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })

        assertTrue("the button works again", HomeWithDevice.idleUntil { login.findViewById<View>(R.id.btn_signin).isEnabled })
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast())
    }

    /** (#43) The given name check counts every named ring as a Lookee device, which may not buy: the screen says so and the cloud holds no order. */
    @Test
    fun freeTrialIsRefusedForALookeeRing() {
        post("/app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        OldO2App.startWithRing()
        OldO2App.signIn("lea@example.com", "secret12")

        // as the discover tab's Online backup row opens it
        val iab = OldO2App.open(IabActivity::class.java)
        OldO2App.tap(iab, iab.getString(R.string.free_trial))
        iab.findViewById<View>(R.id.btn_buy_action).performClick()
        assertTrue("cannot buy", ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_del_rec_btn_confirm) != null)
        assertEquals(View.VISIBLE, iab.findViewById<View>(R.id.free_trial).visibility)
        val orders = post("/order/query", "", "Basic " + Base64.encodeToString("lea@example.com:secret12".toByteArray(), Base64.NO_WRAP))
        assertEquals(0, org.json.JSONObject(orders).getJSONArray("orderList").length())
    }
}
