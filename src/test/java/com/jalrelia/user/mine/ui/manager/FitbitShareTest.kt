/*
 * Tests Fitbit sharing against two local servers, one for the app's backend and one for Fitbit's
 * API. signInToFitbit is the shared setup. It signs in to the app, seeds a main member and a
 * current body fat scale, and installs a browser package so the authorization can launch. It then
 * flips the Fitbit switch, completes the authorization with a code issued by the Fitbit server,
 * and waits until the main member is flagged for Fitbit. One test then stores a weighing and reads
 * it back from the Fitbit weight and fat logs. The other signs out from settings and checks that
 * the Fitbit token and user id are gone.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.fit.fitbit.FitbitHelper
import com.evvelor.baselib.user.fit.fitbit.ICFitbitUtil
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.user.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FitbitApi
import server.LocalServer
import testenv.AppTestRunner

/** G8: from Mine → data sharing the user signs in to Fitbit; the code is exchanged for a token at Fitbit, a weighing then reaches the Fitbit user's weight and fat logs, and signing out drops the token. */
@RunWith(AppTestRunner::class)
class FitbitShareTest {
    /**
     * Not started here: HistoryKit.signIn is handed it in signInToFitbit, and HistoryKit.signOut
     * in stop.
     */
    private val server = LocalServer()
    /**
     * Started only inside signInToFitbit, on a port the system picks.
     */
    private val fitbit = FitbitApi()

    @After
    fun stop() {
        FitbitHelper.clear() // the Fitbit sign-in lives in memory, as long as the process
        HistoryKit.signOut(server)
        fitbit.stop()
    }

    /** Signed in to the app with a body fat scale bound, the user switches Fitbit on and allows the app on Fitbit's sign-in page. */
    private fun signInToFitbit() {
        // "38" is the app user id used throughout: for the member row, for the device and for the
        // getMaster lookup that ends sign-in.
        HistoryKit.signIn(server, "38")
        fitbit.start(0)
        fitbit.pointAppHere()
        runBlocking {
            // Only the row with isMainUser set is what getMaster("38") returns below, so its
            // fitbit flag is the sign that authorization finished.
            HistoryKit.db.userDataDao().insert(listOf(UserData(memberId = 7, startMemberId = 7, userId = "38", name = "Cy", isMainUser = true)))
            // A current device bound to the same user id as the member.
            NodeConfig.repository.insertDeviceInfo(DeviceInfo("Body Fat 0001", 41, mac = "C0:00:00:00:00:38", isCurrent = true, userId = "38"))
        }
        // the phone's browser, which shows the sign-in page
        val app = RuntimeEnvironment.getApplication()
        // A package whose activity answers VIEW intents for http and https with the BROWSABLE and
        // DEFAULT categories, so the authorization request has a browser to resolve to.
        val browser = ComponentName("com.example.browser", "com.example.browser.Main")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName; applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }; signatures = arrayOf(Signature("00"))
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })

        val screen = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().visible().get()
        val switch = screen.findViewById<View>(R.id.sb_fitbit)
        // The switch is polled for until shown, because the screen may only reveal it after
        // loading its state.
        assertTrue(idleUntil { switch.isShown })
        switch.performClick()
        var ask: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // ask is assigned inside the condition because the started-for-result intent only appears
        // once the click's work has run.
        assertTrue(idleUntil { ask = shadowOf(screen).nextStartedActivityForResult; ask != null })
        // The authorization is launched with request code 11, and receiveResult below answers that
        // same intent.
        assertEquals(11, ask!!.requestCode)
        // while the user is on Fitbit's page, the screen puts its switch back and saves that
        assertTrue(idleUntil { !(switch as android.widget.Checkable).isChecked })
        // About a second of extra idling, 100 rounds with 10 ms sleeps, so the reset switch state
        // is saved before the result arrives.
        repeat(100) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The launched intent carries the AppAuth request as JSON under "authRequest"; rebuilding
        // it gives the exact URI, state and redirect the app made, so the issued code fits that
        // request.
        val request = AuthorizationRequest.jsonDeserialize(ask!!.intent.getStringExtra("authRequest")!!)
        // "FB38" becomes the Fitbit user id tied to the code, which the end of this method reads
        // back through getFitbitUId.
        val code = fitbit.signIn(request.toUri().toString(), "FB38")
        // A response built from the same request and code is returned with RESULT_OK, and the app
        // then exchanges the code for a token with the Fitbit server.
        shadowOf(screen).receiveResult(ask!!.intent, Activity.RESULT_OK, AuthorizationResponse.Builder(request).setAuthorizationCode(code).build().toIntent())
        assertTrue(idleUntil { runBlocking { HistoryKit.db.userDataDao().getMaster("38").first() }?.fitbit == true })
        assertEquals("FB38", ICFitbitUtil.getFitbitUId())
    }

    @Test
    fun weighingReachesFitbitLogs() {
        signInToFitbit()
        runBlocking {
            // The weighing is 71.46 kg at 21.04 % fat; the logs are expected to show 71.5 and
            // 21.0, each rounded to one decimal.
            NodeConfig.repository.insertUploadBodyFatData(BodyFatData(userId = "38", memberId = "7", fileName = "20260305071000",
                measureTime = System.currentTimeMillis(), weightKg = 71.46, bodyFatPercent = 21.04))
        }
        // Only the fat log is awaited; the weight log is read right after and its last entry is
        // checked.
        assertTrue(idleUntil { fitbit.fatLog("FB38").isNotEmpty() })
        assertEquals(71.5, fitbit.weightLog("FB38").last().get("weight").asDouble, 0.001)
        assertEquals(21.0, fitbit.fatLog("FB38").last().get("fat").asDouble, 0.001)
    }

    @Test
    fun signOutDropsFitbitToken() {
        signInToFitbit()
        val settings = Robolectric.buildActivity(MineSettingsActivity::class.java).setup().visible().get()
        // Sign-out asks for confirmation. sure walks the window's view tree depth-first and
        // returns the first TextView showing the "sure" string, or null.
        settings.binding.signOut.performClick()
        fun sure(v: View): View? = if (v is TextView && v.text == settings.getString(com.evvelor.common.R.string.sure)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { sure(g.getChildAt(it)) } }
        assertTrue(idleUntil { sure(settings.window.decorView) != null })
        sure(settings.window.decorView)!!.performClick()
        // The token is dropped after asynchronous work, so it is polled for; the Fitbit user id
        // must then be null too.
        assertTrue(idleUntil { ICFitbitUtil.getFitbitToken() == null })
        assertNull(ICFitbitUtil.getFitbitUId())
    }
}
