/*
 * Uploads two oxygen records to the local server, stores Room rows that carry the returned server
 * ids, and opens the oxygen list. It waits for both rows under their month headers, taps "o1" and
 * checks that the detail screen built from the recorded intent shows its pulse. It then deletes
 * everything through selection mode. Finally it waits for the server store, the not-deleted Room
 * rows and the list to be empty.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.chad.library.adapter.base.BaseNodeAdapter
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BloodOxyData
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

/** E8/E9: oxygen records from Room are listed; a row opens the oxygen detail; the selected ones are deleted in Room and on the server. */
@RunWith(AppTestRunner::class)
class BoListActivityTest {
    private val server = LocalServer()
    private val user = "2206"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensDetailAndDeletesSelected() {
        HistoryKit.signIn(server, user)
        val t = System.currentTimeMillis() - 7_200_000
        // The pairs are (SpO2, pulse), and index i gives file "o$i", i minutes later. So "o1" gets
        // 93 and 71, and 71 is the pulse checked on its detail screen.
        val oxys = listOf(97 to 64, 93 to 71).mapIndexed { i, (spo2, pr) ->
            val id = HistoryKit.upload(server, "/v1/oxygen/upload", "oxygen", user, "o$i", """"averageSpo2":$spo2""")
            // serviceId links the Room row to its server copy, which the delete must also remove.
            BloodOxyData(serviceId = id, userId = user, memberId = "5", fileName = "o$i", measureTime = t + i * 60_000,
                measureDuration = 600, averageSpo2 = spo2, averagePr = pr, isUploaded = true)
        }
        runBlocking { db.bloodOxyDataDao().insert(oxys) }
        val list = Robolectric.buildActivity(BoListActivity::class.java).setup()
        val screen = list.get()
        // Flattens the node adapter's top-level items (month headers) into their record children.
        // A header with no children adds nothing.
        val rows = { (screen.binding.rv.adapter as BaseNodeAdapter).data.flatMap { it.childNode ?: emptyList() } }
        assertTrue(idleUntil { rows().size == 2 })

        HistoryKit.tapRow(screen.binding.rv) { (it as? BloodOxyData)?.fileName == "o1" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(BoDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(BoDetailActivity::class.java, next).setup()
        assertEquals("71", detail.get().findViewById<android.widget.TextView>(R.id.tv_pr_value).text.toString())
        detail.pause().stop().destroy()

        HistoryKit.deleteAll(screen)
        assertTrue(idleUntil { server.stored("oxygen", user).isEmpty() })
        // Passes whether rows are removed or only flagged isDeleted: it requires that no row is
        // still not deleted.
        assertTrue(idleUntil { runBlocking { db.bloodOxyDataDao().getAllBloodOxyData(user, listOf("5")).first() }.none { !it.isDeleted } })
        assertTrue(idleUntil { rows().isEmpty() })
        list.pause().stop().destroy()
    }
}
