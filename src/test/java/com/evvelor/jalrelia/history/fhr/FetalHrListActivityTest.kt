/*
 * Checks the fetal heart-rate history list. Two records are first uploaded to the local server
 * under fetalHeart, then inserted into Room for member 5 with the server ids returned by the
 * upload. The list should show both rows. Tapping f1 starts FetalHrDetailActivity, and after that
 * the list sees f1 as read. Moving every record to Bob should put both under member 6 in Room and
 * on the server, and leave the list empty.
 */
package com.evvelor.jalrelia.history.fhr

import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BabyToneData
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

/** E29: fetal heart-rate records from Room are listed; a row opens its detail; the selected ones move to another member. */
@RunWith(AppTestRunner::class)
class FetalHrListActivityTest {
    private val server = LocalServer()
    private val user = "2210"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensDetailAndMovesSelectedToAnotherMember() {
        HistoryKit.signIn(server, user)
        // Two hours back, so both measure times, t and t + 60 000 ms, lie in the past.
        val t = System.currentTimeMillis() - 7_200_000
        val fhrs = listOf(Triple(128, 140, 152), Triple(131, 145, 160)).mapIndexed { i, (min, avg, max) ->
            val id = HistoryKit.upload(server, "/v1/fetalHeart/upload", "fetalHeart", user, "f$i", """"averageHr":$avg""")
            BabyToneData(serviceId = id, userId = user, memberId = "5", fileName = "f$i", measureTime = t + i * 60_000,
                testDuration = 300, minHr = min, averageHr = avg, maxHr = max, isUploaded = true)
        }
        runBlocking { db.babyToneDataDao().insert(fhrs) }
        val list = Robolectric.buildActivity(FetalHrListActivity::class.java).setup()
        val screen = list.get()
        // The list loads from Room asynchronously, so the test idles until both rows arrive.
        assertTrue(idleUntil { screen.data.size == 2 })

        HistoryKit.tapRow(screen.binding.rv) { (it as? BabyToneData)?.fileName == "f1" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FetalHrDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(FetalHrDetailActivity::class.java, next).setup()
        val b = detail.get().binding
        // Expected values are f1's triple (131, 145, 160), the second entry above, shown as min,
        // avg and max.
        assertEquals(listOf("131", "145", "160"), listOf(b.tvMinValue, b.tvAvgValue, b.tvMaxValue).map { it.text.toString() })
        // the detail marks the record read; the list reloads it from Room
        assertTrue(idleUntil { screen.data.single { it.fileName == "f1" }.isRead })
        detail.pause().stop().destroy()

        HistoryKit.moveAllToBob(screen)
        // first() takes the flow's current emission for member 6; the test idles until both moved
        // rows are in it.
        assertTrue(idleUntil { runBlocking { db.babyToneDataDao().getAllBabyToneData(user, "6").first() }.size == 2 })
        assertEquals(listOf("6", "6"), HistoryKit.serverMembers(server, "fetalHeart", user))
        assertTrue(idleUntil { screen.data.isEmpty() })
        list.pause().stop().destroy()
    }
}
