/*
 * Signs a user in through HistoryKit against a local server and stores one uploaded blood-oxygen
 * record for member 5 in Room. It then opens the home screen and waits for the history fragment to
 * have a view. Tapping the sync entry should show a claim button. Tapping that button should hide
 * it again. The sign-out in tearDown undoes the sign-in, so it has to run after each test.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.DefaultHistoryFragment
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.views
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.BloodOxyData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** E6: the History tab's sync entry shows the mini-monitor hint popup; its button closes it. */
@RunWith(AppTestRunner::class)
class MiniMonitorPopupTest {
    private val server = LocalServer()
    private val user = "2246"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    /**
     * idleFor moves the main looper clock 20 ms on each round, so tasks posted with a delay become
     * due; a plain idle() would run only what is already due.
     */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }

    @Test
    fun syncShowsTheHintAndItsButtonClosesIt() {
        HistoryKit.signIn(server, user)
        runBlocking { HistoryKit.db.bloodOxyDataDao().insert(listOf(BloodOxyData(userId = user, memberId = "5", fileName = "o-m",
            deviceType = 22, measureTime = System.currentTimeMillis() - 3_600_000, measureDuration = 600, averageSpo2 = 96, isUploaded = true))) }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // The fragment is looked up again on each call because it may not be attached yet;
        // singleOrNull gives null for none or several, and takeIf gives null until its view
        // exists.
        val history = { home.supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().singleOrNull()?.takeIf { it.view != null } }
        assertTrue(idleUntil { history() != null })
        history()!!.binding.tvSyncData.performClick()
        // The isShown filter makes this null once the button is hidden or detached, which is what
        // the last wait relies on.
        val claim = { views(home).lastOrNull { it.id == R.id.btn_claim_data && it.isShown } }
        assertTrue(idleUntil { claim() != null })
        claim()!!.performClick()
        assertTrue(idleUntil { claim() == null })
        // Runs the activity through its remaining lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
