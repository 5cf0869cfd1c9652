/*
 * Tests sign-out and account deletion. @Before registers an account and signs in directly over
 * HTTP to a LocalServer, then writes the token, user id and email into LoginHelper, so the screens
 * open already signed in. Each test presses the screen's button and confirms the popup with
 * confirmAndFollow. It then checks that the screen that opens next is the login-mode one and that
 * LoginHelper is no longer signed in.
 */
package com.jalrelia.user.mine.ui.manager

import com.evvelor.jalrelia.postForm
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.baselib.user.LoginHelper
import com.google.gson.JsonParser
import com.jalrelia.user.login.LoginModeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** B7 sign out (MineSettingsActivity) and G17 delete my account (AiMyAccountActivity), both ending on the login-mode screen. */
@RunWith(AppTestRunner::class)
class AccountManageTest {
    private val server = LocalServer()

    /**
     * Posts a form to the server and parses the JSON answer into an object; the form values must
     * already be URL-encoded.
     */
    private fun post(path: String, form: String) = JsonParser.parseString(postForm(server, path, form)).asJsonObject

    @Before
    fun signedIn() {
        server.start(0)
        server.pointAppHere()
        // %40 is the URL encoding of "@" in the form body.
        post("app/register/new", "email=dee%40example.com&password=secret123&countryCode=US")
        val user = post("login/new", "email=dee%40example.com&password=secret123").getAsJsonObject("data")
        LoginHelper.token = user.get("token").asString
        LoginHelper.userId = user.get("userId").asString
        LoginHelper.email = "dee@example.com"
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** Taps the confirm button of the popup, then idles until the app opens another screen; returns its class name. */
    private fun confirmAndFollow(a: Activity): String {
        fun find(v: View): View? = if (v is TextView && v.text == a.getString(com.evvelor.common.R.string.sure)) v
        else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle()
        find(a.window.decorView)!!.performClick()
        // Polls up to 200 times at 25 ms (about 5 s) for the first activity the screen starts. The
        // empty string returned on a timeout makes the callers' assertEquals fail with a readable
        // value.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(a).nextStartedActivity?.let { return it.component!!.className }
            Thread.sleep(25)
        }
        return ""
    }

    @Test
    fun signOutReturnsToLoginMode() {
        val screen = Robolectric.buildActivity(MineSettingsActivity::class.java).setup().get()
        screen.binding.signOut.performClick()
        assertEquals(LoginModeActivity::class.java.name, confirmAndFollow(screen))
        assertFalse(LoginHelper.hasLogin())
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() {
        val screen = Robolectric.buildActivity(AiMyAccountActivity::class.java).setup().get()
        screen.binding.deleteAccount.performClick()
        assertEquals(LoginModeActivity::class.java.name, confirmAndFollow(screen))
        assertFalse(LoginHelper.hasLogin())
        // After deletion, the test expects the server to answer a sign-in with the same
        // credentials with code 805.
        assertEquals(805, post("login/new", "email=dee%40example.com&password=secret123").get("code").asInt)
    }
}
