/*
 * Checks the oxygen page inside the home screen's History tab. It seeds four uploaded oxygen
 * records for the current member and opens the home activity. It then polls the page's adapter
 * until it lists only the newest record, clicks "more" and checks that the list screen was the
 * next one started. Teardown signs out, which empties Room, the shared view models and the server.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.BloodOxyData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** E7: with oxygen records stored for the current member, the History tab's oxygen page shows the latest record and "more" opens the full list. */
@RunWith(AppTestRunner::class)
class BloodOxyHistoryFragmentTest {
    private val server = LocalServer()
    private val user = "2247"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    /**
     * Each poll moves the main looper's clock 20 ms before the check, so delayed posts get to run.
     * HistoryKit.idleUntil gives up after 1500 tries.
     */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }

    @Test
    fun latestRecordAndMoreOpensTheList() {
        HistoryKit.signIn(server, user)
        // Records i = 0..3 are one minute apart from a point two hours back, so "o3", at t + 3
        // min, is the newest.
        val t = System.currentTimeMillis() - 7_200_000
        runBlocking { HistoryKit.db.bloodOxyDataDao().insert((0 until 4).map { i ->
            BloodOxyData(userId = user, memberId = "5", fileName = "o$i", deviceType = 22, measureTime = t + i * 60_000L,
                measureDuration = 600, averageSpo2 = 94 + i, averagePr = 60 + i, maxSpo2 = 99, isUploaded = true) }) }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // A lambda, so each poll looks at the current fragments. It searches every top-level
        // fragment's children and takes the first oxygen page whose view exists.
        val page = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BloodOxyHistoryFragment>().firstOrNull { it.view != null } }
        // Yields null until the page and its adapter exist, so the poll keeps waiting instead of
        // failing.
        val recent = { (page()?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter as? BoMultiAdapter)?.data?.map { (it as BoMultiEntity).data.fileName } }
        assertTrue(idleUntil { recent() == listOf("o3") })
        val more = page()!!.requireView().findViewById<View>(R.id.tv_more)
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        // nextStartedActivity reads the intent Robolectric recorded for the click. The list
        // activity itself is not launched.
        assertEquals(BoListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }
}
