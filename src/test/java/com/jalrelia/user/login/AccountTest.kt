/*
 * Drives the register, sign-in, password-reset and token-refresh screens against a LocalServer
 * started on a free port for each test. Sign-in state is kept in the LoginHelper object, so it is
 * cleared before and after each test. The register and signIn helpers fill the real screens and
 * press their buttons. Server answers arrive asynchronously, so the assertions poll with
 * idleUntil. Each test that needs an account registers it first, because every test starts with a
 * fresh server.
 */
package com.jalrelia.user.login

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.sp
import kotlinx.coroutines.runBlocking
import com.evvelor.jalrelia.application.RefreshTokenViewModel
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/** B2 sign in (and a refused one), B3 register, B5 reset password, A4 token refresh: the account screens against the server stand-in. */
@RunWith(AppTestRunner::class)
class AccountTest {
    private val server = LocalServer()
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Port 0 lets the server pick a free port; pointAppHere must come after it so the app is
        // sent to that port.
        server.start(0)
        server.pointAppHere()
        LoginHelper.clearLoginInfo() // LoginHelper is an object: its state outlives a test
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3") // a device always has one
    }

    /**
     * stopKoin lets the next test's application start its dependency container again.
     */
    @After
    fun stopServer() = server.stop().also { stopKoin(); LoginHelper.clearLoginInfo() }

    /**
     * Up to 200 rounds of running the main looper, then checking done, with a 25 ms sleep after
     * each miss (about 5 s). `any` stops at the first success and returns true, or returns false
     * if done never held.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any { shadowOf(Looper.getMainLooper()).idle(); done() || run { Thread.sleep(25); false } }

    /** Taps the button showing [text] in the popup on top (the last view drawn that shows it). */
    private fun tap(a: Activity, text: Int) {
        // Children are searched from last to first and depth-first, so the first match found is
        // the one drawn last; `!!` below throws if no view shows that text.
        fun find(v: View): View? = if (v is TextView && v.text == a.getString(text)) v
        else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Runs posted work first so that a popup shown by the preceding click is attached before
        // the search.
        shadowOf(Looper.getMainLooper()).idle()
        find(a.window.decorView)!!.performClick()
    }

    private fun register(email: String, password: String) {
        val screen = Robolectric.buildActivity(RegisterEnterActivity::class.java).setup().get()
        screen.binding.emailEdit.setText(email)
        screen.binding.passwordEdit.setText(password)
        screen.binding.againPasswordEdit.setText(password)
        screen.binding.checkUse.isChecked = true
        screen.binding.registerBtn.performClick()
        tap(screen, com.evvelor.common.R.string.sure)
        // The result of the wait is dropped; callers assert on the sign-in themselves.
        idleUntil { LoginHelper.hasLogin() }
    }

    private fun signIn(email: String, password: String) {
        val screen = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        screen.binding.inputEmail.setText(email)
        screen.binding.inputPassword.setText(password)
        screen.binding.checkUse.isChecked = true
        // Returns without waiting, so callers poll for the outcome.
        screen.binding.btnSignIn.performClick()
    }

    @Test
    fun registerThenSignedInAndAskedForProfile() {
        register("bob@example.com", "secret123")
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(UserInformationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("bob@example.com", LoginHelper.email)
        assertTrue(LoginHelper.hasLogin())
    }

    @Test
    fun signInWithEmailAndPasswordAndStaySignedIn() {
        register("ann@example.com", "secret12")
        // Clearing only the local sign-in makes the next sign-in go through the server with the
        // account registered above.
        LoginHelper.clearLoginInfo()
        signIn("ann@example.com", "secret12")
        assertTrue(idleUntil { LoginHelper.hasLogin() })
        assertEquals("ann@example.com", LoginHelper.email)
        // A4: at the next start the stored credentials sign in again for a fresh token
        val before = LoginHelper.token
        RefreshTokenViewModel(app).refreshToken()
        // Passes only if the refresh stores a token different from the one the registration left.
        assertTrue(idleUntil { LoginHelper.token != before })
    }

    /** A member who hid the health tab signs in again: a member at once, until the end date the server holds, the tab still hidden. */
    @Test
    fun memberSigningInAgainKeepsMembershipAndHiddenHealthTab() {
        register("dee@example.com", "secret12")
        val user = LoginHelper.userId
        // 86_400_000 ms is one day, so the membership ends in 30 days and, from end minus 60 days,
        // began 30 days ago.
        val end = System.currentTimeMillis() + 30 * 86_400_000L
        server.grantMembership(user, LoginHelper.token, end - 60 * 86_400_000L, end)
        runBlocking { com.evvelor.baselib.net.NodeConfig.repository.closeHealthPageFlag(1) } // as Mine → settings hides it
        LoginHelper.clearLoginInfo()
        signIn("dee@example.com", "secret12")
        assertTrue(idleUntil { LoginHelper.hasLogin() })
        assertTrue(MembershipServiceUtil.curIsMembership())
        // Both values are read from the per-user preferences, which the sign-in is expected to
        // have filled from the server.
        assertEquals(listOf(end.toString(), 1), listOf(sp(user).getString("membership_endTime", ""), sp(user).getInt("closeHealthPageFlag", 0)))
        // These preferences are not cleared in @After, so the test clears them itself.
        sp(user).edit().clear().commit()
    }

    @Test
    fun wrongPasswordIsRefused() {
        register("ann@example.com", "secret12")
        LoginHelper.clearLoginInfo()
        signIn("ann@example.com", "wrong-pass1")
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        // An empty user id means the refused sign-in stored no account.
        assertEquals("", LoginHelper.getUserId())
    }

    @Test
    fun passwordResetMailIsAskedFor() {
        register("cy@example.com", "secret123")
        val screen = Robolectric.buildActivity(PasswordResetActivity::class.java).setup().get()
        screen.binding.inputEmail.setText("cy@example.com")
        screen.binding.btnSendEmail.performClick()
        tap(screen, com.evvelor.common.R.string.sure_send)
        // Passes only if exactly one reset mail, to this address, was requested.
        assertTrue(idleUntil { server.resetMailsSent() == listOf("cy@example.com") })
    }
}
