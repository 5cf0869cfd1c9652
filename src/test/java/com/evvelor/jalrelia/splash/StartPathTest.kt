package com.evvelor.jalrelia.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.application.MainApp
import com.jalrelia.user.login.LoginModeActivity
import com.evvelor.jalrelia.bind.activity.BindHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** A1, A2, B1: the app as the manifest starts it: privacy consent, then the guide, then the login-mode screen; B6 visitor mode from there. */
@RunWith(AppTestRunner::class)
class StartPathTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        server.start(0)
        server.pointAppHere()
        com.evvelor.baselib.user.LoginHelper.clearLoginInfo() // an object: a sign-in of another test would outlive it
    }

    @After
    fun stopServer() {
        server.stop()
        org.koin.core.context.stopKoin() // MainApp starts Koin again for the next test
    }

    /** Idles the main looper until the app starts another activity (work on IO threads may come first). */
    private fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no activity was started")
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun firstLaunchGoesThroughConsentAndGuideToLoginMode() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(SplashActivity::class.java, launch)
        shadowOf(Looper.getMainLooper()).idle()

        val consent = ShadowDialog.getLatestDialog() as PrivacyTipsDialog
        assertTrue(consent.isShowing)
        consent.findViewById<View>(R.id.action_agree).performClick()

        val guide = open(GuideActivity::class.java, nextStarted())
        val start = guide.findViewById<View>(R.id.tv_start)
        val pager = guide.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_guide)
        val titles = mutableSetOf<CharSequence>()
        for (page in 1..3) { // swiped through to the last page; the pager builds the page after the one shown
            pager.currentItem = page
            shadowOf(Looper.getMainLooper()).idle()
            (0 until pager.childCount).forEach { titles += pager.getChildAt(it).findViewById<TextView>(R.id.tv_title).text }
        }
        assertEquals(4, titles.size)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.indicator).visibility) // the start button in its place
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()

        val loginMode = open(LoginModeActivity::class.java, nextStarted())
        assertNotNull(loginMode.findViewById(com.jalrelia.user.R.id.btn_sign_in))
        assertNotNull(loginMode.findViewById(com.jalrelia.user.R.id.btn_visitor_mode))
    }

    @Test
    fun visitorModeGoesOnToBindADevice() {
        val loginMode = Robolectric.buildActivity(LoginModeActivity::class.java).setup().get()
        loginMode.findViewById<View>(com.jalrelia.user.R.id.btn_visitor_mode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the popup (drawn over the screen, so found first from the end) offers visitor mode again
        fun popupButton(v: View): View? = (v as? android.view.ViewGroup)?.let { g ->
            (g.childCount - 1 downTo 0).firstNotNullOfOrNull { popupButton(g.getChildAt(it)) } } ?: v.takeIf { it.id == com.jalrelia.user.R.id.btn_visitor_mode }
        popupButton(loginMode.window.decorView)!!.performClick()
        assertEquals(BindHomeActivity::class.java.name, nextStarted().component!!.className)
    }
}
