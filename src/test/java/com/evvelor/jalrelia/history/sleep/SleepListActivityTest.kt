/*
 * Runs the sleep list: nights uploaded to the server and inserted into Room are listed, and a
 * tapped row starts the sleep report. The test does not build the report; it only parses the JSON
 * extra of the started intent to confirm the tapped night. A bulk delete is then checked three
 * ways. The server's store must be empty, and every Room row must be marked deleted. The list must
 * show nothing.
 */
package com.evvelor.jalrelia.history.sleep

import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.google.gson.JsonParser
import com.jalrelia.db.room.SleepData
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

/** E33: sleep records from Room are listed; a row opens the sleep report; the selected ones are deleted in Room and on the server. */
@RunWith(AppTestRunner::class)
class SleepListActivityTest {
    private val server = LocalServer()
    private val user = "2208"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensReportAndDeletesSelected() {
        HistoryKit.signIn(server, user)
        // Ten hours back; s1 starts one hour after s0.
        val night = System.currentTimeMillis() - 36_000_000
        val sleeps = listOf(0, 1).map { i ->
            val start = night + i * 3_600_000
            // Durations shrink by an hour per index: s0 sleeps 25_200 s (7 h) and s1 sleeps 21_600
            // s (6 h), with endSleep set to match.
            val id = HistoryKit.upload(server, "/sleep/data/upload", "sleep", user, "s$i", """"sleepDuration":${25_200 - i * 3_600}""")
            // The upload's returned id becomes serviceId, which the delete needs to reach the
            // server copy.
            SleepData(serviceId = id, userId = user, memberId = "5", fileName = "s$i", measureTime = start, startSleep = start,
                endSleep = start + 25_200_000L - i * 3_600_000L, sleepDuration = 25_200 - i * 3_600, isUploaded = true, sleepItems = emptyList(), sleepTags = emptyList())
        }
        runBlocking { db.sleepDataDao().insert(sleeps.toMutableList()) }
        val list = Robolectric.buildActivity(SleepListActivity::class.java).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.size == 2 })

        HistoryKit.tapRow(screen.binding.rv) { (it as? SleepData)?.fileName == "s1" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SleepDetailActivity::class.java.name, next.component!!.className)
        // The report gets the night as JSON, so the fileName is read from the parsed extra.
        assertEquals("s1", JsonParser.parseString(next.getStringExtra("SleepData")).asJsonObject["fileName"].asString)

        HistoryKit.deleteAll(screen)
        assertTrue(idleUntil { server.stored("sleep", user).isEmpty() })
        // Deleted nights stay in Room, and each must carry isDeleted.
        assertTrue(idleUntil { runBlocking { db.sleepDataDao().getAllSleepData(user, listOf("5")).first() }.none { !it.isDeleted } })
        assertTrue(idleUntil { screen.data.isEmpty() })
        list.pause().stop().destroy()
    }
}
