/*
 * Checks the heart-rate history list with deletion. Two records are uploaded under heartRate and
 * stored in Room for member 5 with the returned server ids. Tapping h1 opens HrDetailActivity with
 * that record's min, avg and max, after which the list sees h1 as read. Deleting everything
 * selected should empty the server's store for the user, Room's member-5 rows and the list.
 */
package com.evvelor.jalrelia.history.hr

import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.HrData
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

/** E30: heart-rate records from Room are listed; a row opens its detail; the selected ones are deleted in Room and on the server. */
@RunWith(AppTestRunner::class)
class HrListActivityTest {
    private val server = LocalServer()
    private val user = "2204"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensDetailAndDeletesSelected() {
        HistoryKit.signIn(server, user)
        val t = System.currentTimeMillis() - 7_200_000
        // Each triple is (min, avg, max); h1 takes (61, 80, 120), which the detail assertions
        // expect.
        val hrs = listOf(Triple(58, 72, 95), Triple(61, 80, 120)).mapIndexed { i, (min, avg, max) ->
            val id = HistoryKit.upload(server, "/v1/heartRate/upload", "heartRate", user, "h$i", """"avgHr":$avg""")
            // measureDuration 600 and times a minute apart keep the two rows distinct in the list.
            HrData(serviceId = id, userId = user, memberId = "5", fileName = "h$i", measureTime = t + i * 60_000,
                measureDuration = 600, minHr = min, avgHr = avg, maxHr = max, isUploaded = true)
        }
        runBlocking { db.hrDataDao().insert(hrs) }
        val list = Robolectric.buildActivity(HrListActivity::class.java).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.size == 2 })

        HistoryKit.tapRow(screen.binding.rv) { (it as? HrData)?.fileName == "h1" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(HrDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(HrDetailActivity::class.java, next).setup()
        val b = detail.get().binding
        assertEquals(listOf("61", "80", "120"), listOf(b.tvMinValue, b.tvAvgValue, b.tvMaxValue).map { it.text.toString() })
        // the detail marks the record read; the list reloads it from Room
        assertTrue(idleUntil { screen.data.single { it.fileName == "h1" }.isRead })
        detail.pause().stop().destroy()

        // The three waits below are separate, so server, Room and screen may each catch up at
        // their own pace.
        HistoryKit.deleteAll(screen)
        assertTrue(idleUntil { server.stored("heartRate", user).isEmpty() })
        assertTrue(idleUntil { runBlocking { db.hrDataDao().getAllHrData(user, "5").first() }.isEmpty() })
        assertTrue(idleUntil { screen.data.isEmpty() })
        list.pause().stop().destroy()
    }
}
