/*
 * Checks the sign-up flow's region choice: tapping the region row opens the country list for a
 * result, and a search narrows that list. Picking Germany finishes the list, and its result is
 * handed back to the sign-up screen by hand. The test then registers and checks that the signed-in
 * account carries the code DE.
 */
package com.jalrelia.user.login

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.baselib.user.LoginHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** B4: the region picked from the country list while signing up is the account's region (and server node). */
@RunWith(AppTestRunner::class)
class RegionPickTest {
    private val server = LocalServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop().also { stopKoin(); LoginHelper.clearLoginInfo() }

    /**
     * Up to 200 rounds of running the main looper and checking, with 25 ms sleeps between them;
     * returns true at the first success and false if it never comes.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any { shadowOf(Looper.getMainLooper()).idle(); done() || run { Thread.sleep(25); false } }

    /**
     * Searches from the last child back and depth-first, so the view drawn last wins when several
     * show the text.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text == text) v
    else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @Test
    fun pickedCountryBecomesTheAccountRegion() {
        server.start(0)
        server.pointAppHere()
        LoginHelper.clearLoginInfo()
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3") // a device always has one
        val signUp = Robolectric.buildActivity(RegisterEnterActivity::class.java).setup().get()
        signUp.binding.clRegion.performClick()
        val pick = shadowOf(signUp).nextStartedActivityForResult
        assertEquals(NewRegionActivity::class.java.name, pick.intent.component!!.className)

        val list = Robolectric.buildActivity(NewRegionActivity::class.java, pick.intent).setup().visible().get()
        // False only changes the query text without submitting it; the list is filtered from the
        // text.
        list.binding.etRegion.setQuery("Germ", false)
        shadowOf(Looper.getMainLooper()).idle()
        // The list is measured and laid out by hand at 1080×1920; childCount counts only rows that
        // have been laid out.
        list.binding.rvPick.measure(0, 0); list.binding.rvPick.layout(0, 0, 1080, 1920)
        val rows = list.binding.rvPick.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        rows.first { find(it, "Germany") != null }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.isFinishing)
        // Robolectric does not pass results back between activities on its own, so the list's
        // result code and intent are given to the sign-up screen here.
        shadowOf(signUp).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("Germany", signUp.binding.tvRegion.text.toString())

        signUp.binding.emailEdit.setText("de@example.com")
        signUp.binding.passwordEdit.setText("secret123")
        signUp.binding.againPasswordEdit.setText("secret123")
        signUp.binding.checkUse.isChecked = true
        signUp.binding.registerBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the popup that registration shows, as in AccountTest's register.
        find(signUp.window.decorView, signUp.getString(com.evvelor.common.R.string.sure))!!.performClick()
        assertTrue(idleUntil { LoginHelper.hasLogin() })
        assertEquals("DE", LoginHelper.countryCode)
    }
}
