package com.jalrelia.user.login

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL

/** B2 sign in with email and password on the sign-in screen, against the server stand-in; a wrong password is refused. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        server.start(0)
        server.pointAppHere()
        post("app/register/new", "email=ann%40example.com&password=secret12&countryCode=US")
    }

    @After
    fun stopServer() = server.stop()

    private fun post(path: String, form: String) {
        val c = URL(server.baseUrl() + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        c.inputStream.use { it.readBytes() }
    }

    /** Idles the main looper (work runs on IO threads too) until [done] holds. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun signIn(email: String, password: String) {
        val screen = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.input_email).setText(email)
        screen.findViewById<EditText>(R.id.input_password).setText(password)
        screen.findViewById<CheckBox>(R.id.check_use).isChecked = true
        screen.findViewById<View>(R.id.btn_sign_in).performClick()
    }

    @Test
    fun signInWithEmailAndPassword() {
        signIn("ann@example.com", "secret12")
        assertTrue(idleUntil { LoginHelper.getUserId().isNotEmpty() })
        assertEquals("ann@example.com", LoginHelper.email)
    }

    @Test
    fun wrongPasswordIsRefused() {
        signIn("ann@example.com", "wrong-pass1")
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        assertEquals("", LoginHelper.getUserId())
    }
}
