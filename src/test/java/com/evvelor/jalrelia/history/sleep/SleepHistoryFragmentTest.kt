/*
 * Checks that the History tab's sleep page appears for a member with a sleep-capable oximeter even
 * when no night is stored. The server grants a membership and publishes the code "O2R01". A
 * current device with that branch code is inserted into Room. The splash screen is started with
 * the launcher intent, and the test waits until MembershipServiceUtil reports the oxy-sleep device
 * flag. Only then is the home screen built and the nested sleep fragment looked up.
 */
package com.evvelor.jalrelia.history.sleep

import android.view.View
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.splash.SplashActivity
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import testenv.AppTestRunner

/** A member with a sleep-capable oximeter has the History tab's sleep page, even before any night is recorded. */
@RunWith(AppTestRunner::class)
class SleepHistoryFragmentTest {
    private val server = LocalServer()
    private val user = "2242"

    @After
    fun tearDown() {
        HistoryKit.signOut(server)
    }

    /**
     * Each poll moves the main looper's clock by 20 ms, so delayed work can run between checks.
     */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }

    @Test
    fun sleepPageWithoutNightsShowsNoRows() {
        HistoryKit.signIn(server, user)
        val now = System.currentTimeMillis()
        // The membership runs from a day ago to 30 days ahead.
        server.grantMembership(user, "t-$user", now - 86_400_000L, now + 30 * 86_400_000L)
        sp(user).edit().putString("membership_endTime", (now + 30 * 86_400_000L).toString()).commit() // as the sign-in stored it
        server.publishMemberCodes(1, "O2R01")
        // A current device whose branch code matches the published "O2R01".
        runBlocking { db.deviceInfoDao().insert(DeviceInfo("O2Ring 0001", 30, deviceSn = "2201A0001", branchCode = "O2R01", isCurrent = true, userId = user)) }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup() // the app's start refreshes the session
        // Home is built only after this flag is set, since the sleep page is expected to depend on
        // it.
        assertTrue(idleUntil { MembershipServiceUtil.getHasOxySleepDeviceFlag() })

        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // The sleep page is nested, so each top-level fragment's child fragments are searched;
        // only an instance with a view counts.
        val page = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SleepHistoryFragment>().firstOrNull { it.view != null } }
        // Ann has no sleep record: the page opens and lists none
        assertTrue(idleUntil { page()?.binding?.tvMore?.visibility == View.GONE })
        // With no nights, the adapter must be empty.
        assertEquals(0, page()!!.binding.rv.adapter!!.itemCount)
        controller.pause().stop().destroy()
    }
}
