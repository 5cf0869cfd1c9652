/*
 * Uploads two ECG summaries through HistoryKit and inserts matching rows for member 5. It opens
 * EcgListActivity with an empty LongArray as "data" and waits for both rows. Tapping the row for
 * e1 must start EcgDetailActivity with "e1" as its extra. HistoryKit.deleteAll must then remove
 * both records from the server, flag them deleted in Room and empty the screen's data.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Intent
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.EcgData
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
import server.LocalServer

/** E17: ECG records from Room are listed; a row opens the ECG detail; the selected ones are deleted in Room and on the server. */
@RunWith(AppTestRunner::class)
class EcgListActivityTest {
    private val server = LocalServer()
    private val user = "2205"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensDetailAndDeletesSelected() {
        HistoryKit.signIn(server, user)
        val t = System.currentTimeMillis() - 7_200_000
        // i = 0 gives e0 with hr 64 at time t; i = 1 gives e1 with hr 92 at t + 60 000. Each
        // upload's server id becomes that row's serviceId.
        val ecgs = listOf(64, 92).mapIndexed { i, hr ->
            val id = HistoryKit.upload(server, "/v1/ecg/data/upload/new", "ecg", user, "e$i", """"hr":$hr""")
            EcgData(serviceId = id, userId = user, memberId = "5", fileName = "e$i", measureTime = t + i * 60_000,
                measureDuration = 30, hr = hr, isUploaded = true)
        }
        runBlocking { db.ecgDataDao().insert(ecgs) }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EcgListActivity::class.java).putExtra("data", LongArray(0)) // the ids just uploaded: none
        val list = Robolectric.buildActivity(EcgListActivity::class.java, intent).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.size == 2 })

        // The row is chosen by a check on its adapter item rather than by position.
        HistoryKit.tapRow(screen.binding.rv) { (it as? EcgData)?.fileName == "e1" }
        // Robolectric records the started intent without launching the screen; nextStartedActivity
        // returns it and removes it from the queue.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(EcgDetailActivity::class.java.name, next.component!!.className)
        assertEquals("e1", next.getStringExtra("data"))

        HistoryKit.deleteAll(screen)
        assertTrue(idleUntil { server.stored("ecg", user).isEmpty() })
        // Room may keep the rows flagged isDeleted; polled until none is left unflagged.
        assertTrue(idleUntil { runBlocking { db.ecgDataDao().getAllEcgData(user, listOf("5")).first() }.none { !it.isDeleted } })
        assertTrue(idleUntil { screen.data.isEmpty() })
        // Ends the list screen's lifecycle after all checks have passed.
        list.pause().stop().destroy()
    }
}
