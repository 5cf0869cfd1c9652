/*
 * Checks that the baby-clip monitor list shows only the current member's records and that a row
 * opens the matching detail. Three records go into Room: two for member "5" and one for member
 * "6". The current member is set on the shared view model only after the list screen is built. The
 * rows are then polled until just c0 and c1 appear. Tapping c0 starts the detail screen with the
 * record's fileName. Its texts are read by view id, and the read flag is checked in Room.
 */
package com.evvelor.jalrelia.history.monitor

import android.widget.TextView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.jalrelia.db.room.BbClipData
import kotlinx.coroutines.flow.first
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

/** E36: BabySleep Clip monitor records of the current member are listed from Room; one opens its detail (duration, breathing) and is marked read. */
@RunWith(AppTestRunner::class)
class MonitorListActivityTest {
    private val server = LocalServer()
    private val user = "2236"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    /**
     * Each poll moves the main looper's clock forward by 20 ms, so work posted with a delay can
     * come due between checks.
     */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }

    @Test
    fun listsClipRecordsAndOpensOne() {
        HistoryKit.signIn(server, user)
        // Ten hours back; c1 starts one hour after c0.
        val t = System.currentTimeMillis() - 36_000_000
        val clips = listOf(5_400, 7_260).mapIndexed { i, secs ->
            BbClipData(userId = user, memberId = "5", fileName = "c$i", deviceType = 185, measureTime = t + i * 3_600_000L,
                measureDuration = secs, avgRate = 30 + i, avgTemp = 365)
        } + BbClipData(userId = user, memberId = "6", fileName = "bob", deviceType = 185, measureTime = t, measureDuration = 600)
        // The third record, "bob", belongs to member "6"; the expected rows hold only c0 and c1,
        // so it must not be listed.
        runBlocking { db.bbClipDataDao().insert(clips) }
        val list = Robolectric.buildActivity(MonitorListActivity::class.java).setup()
        val screen = list.get()
        screen.appShareVM.dbCurrentMember(user) // as the History tab has done before its "more" opens this list
        val rv = screen.binding.rv
        // Keeps only BbClipData nodes from the adapter and sorts their names, so the check does
        // not depend on the list's order.
        val rows = { (rv.adapter as BaseNodeAdapter).data.filterIsInstance<BbClipData>().map { it.fileName }.sorted() }
        assertTrue(idleUntil { rows() == listOf("c0", "c1") })

        HistoryKit.tapRow(rv) { (it as? BbClipData)?.fileName == "c0" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(BbMonitorDetailActivity::class.java.name, next.component!!.className)
        // The detail screen learns which record to show from the fileName in the "data" extra.
        assertEquals("c0", next.getStringExtra("data"))
        val detail = Robolectric.buildActivity(BbMonitorDetailActivity::class.java, next).setup()
        val text = { id: Int -> detail.get().findViewById<TextView>(id).text.toString() }
        // c0 lasted 5_400 s, which is 1 h 30 min, so the hour field reads "1" and the minute field
        // "30".
        assertTrue(idleUntil { text(R.id.tv_hour_asleep) == "1" })
        assertEquals("30", text(R.id.tv_minute_asleep))
        // c0's avgRate of 30 + 0 is expected as the abdominal-movement average.
        assertEquals("30", text(R.id.tv_abdominal_movement_avg))
        // The read flag is checked in Room rather than on the screen.
        assertTrue(idleUntil { runBlocking { db.bbClipDataDao().getBbClipData(user, "5").first() }.single { it.fileName == "c0" }.isRead })
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
    }
}
