/*
 * Drives the help screen while signed out. The scale entry must start the web view with the
 * help_find_p1_url string as its URL extra. The B02 entry must then finish the screen with
 * RESULT_OK and leave exactly one current device of type 7.
 */
package com.evvelor.jalrelia.bind

import android.app.Activity
import android.os.Looper
import com.evvelor.baselib.mvvm.web.WEB_URL
import com.evvelor.baselib.mvvm.web.WebViewActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.bind.activity.HelpFindDeviceActivity
import com.jalrelia.db.room.AppDB
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C5: "can't find my device" help: a scale's help page opens in the web view, and the B02 (no Bluetooth) is bound from there. */
@RunWith(AppTestRunner::class)
class HelpFindDeviceTest {
    /**
     * This is a getter, so each use fetches the application that Robolectric set up for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        HomeWithDevice.reset() // the devices and members stored here would be the next test's
    }

    @Test
    fun scaleHelpPageThenB02Bound() {
        LoginHelper.clearLoginInfo() // a visitor
        val help = Robolectric.buildActivity(HelpFindDeviceActivity::class.java).setup().get()
        help.binding.lescaleP1Device.performClick()
        // nextStartedActivity takes the intent the click started off the queue; component!! fails
        // the test if that intent names no explicit component.
        val page = shadowOf(help).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(help.getString(com.evvelor.common.R.string.help_find_p1_url), page.getStringExtra(WEB_URL))

        help.binding.llB02.performClick()
        val dao = AppDB.getInstance(app).deviceInfoDao()
        // Runs at most 200 rounds of idling the main looper. Each round in which the screen is not
        // yet finishing sleeps 25 ms, so the wait gives up after about 5 s of sleeping.
        assertTrue((1..200).any { shadowOf(Looper.getMainLooper()).idle(); help.isFinishing || run { Thread.sleep(25); false } })
        assertEquals(Activity.RESULT_OK, shadowOf(help).resultCode)
        val b02 = runBlocking { dao.getDeviceInfoByUserIdFlow("").first() }.single { it.deviceType == 7 }
        assertTrue(b02.isCurrent)
    }
}
