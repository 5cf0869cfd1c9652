/*
 * Runs the blood-lipid list and detail screens under Robolectric against a local server and the
 * shared Room database. Each record is first uploaded to the server to get a service id, and the
 * same record is then inserted into Room. With both copies in place, a delete made in the list can
 * be checked on both sides. The test builds the list and taps a row. It replays the started intent
 * into the detail screen, then returns to the list to delete every record. Each wait polls a
 * condition through HistoryKit.idleUntil and asserts the Boolean it returns.
 */
package com.evvelor.jalrelia.history.lipids

import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BloodLipidsData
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

/** E32: blood-lipid records from Room are listed; a row opens its detail; the selected ones are deleted in Room and on the server. */
@RunWith(AppTestRunner::class)
class LipidsListActivityTest {
    private val server = LocalServer()
    private val user = "2203"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensDetailAndDeletesSelected() {
        HistoryKit.signIn(server, user)
        // Two hours back, so both records, a minute apart, lie in the past.
        val t = System.currentTimeMillis() - 7_200_000
        val lipids = listOf(4.4, 5.18).mapIndexed { i, chol ->
            val id = HistoryKit.upload(server, "/v1/bloodFat/data/upload", "bloodFat", user, "l$i", """"chol":$chol,"unit":0""")
            // The id returned by the upload becomes serviceId, which ties the Room row to its
            // server copy; cholhdl is derived, e.g. 5.18 / 1.3 ≈ 3.98 for l1.
            BloodLipidsData(serviceId = id, userId = user, memberId = "5", fileName = "l$i", measureTime = t + i * 60_000,
                chol = chol, trig = 1.1, hdl = 1.3, ldl = 2.6, cholhdl = chol / 1.3, unit = 0, isUploaded = true)
        }
        runBlocking { db.bloodLipidsDataDao().insert(lipids) }
        val list = Robolectric.buildActivity(LipidsListActivity::class.java).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.size == 2 })

        HistoryKit.tapRow(screen.binding.rv) { (it as? BloodLipidsData)?.fileName == "l1" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LipidsDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(LipidsDetailActivity::class.java, next).setup()
        // The detail fills in asynchronously, so the value is polled; 5.18 is l1's chol, and its
        // ldl of 2.6 is expected with two decimals as "2.60".
        assertTrue(idleUntil { detail.get().binding.chol.text.toString() == "5.18" })
        assertEquals("2.60", detail.get().binding.ldl.text.toString())
        // the detail marks the record read; the list reloads it from Room
        assertTrue(idleUntil { screen.data.single { it.fileName == "l1" }.isRead })
        detail.pause().stop().destroy()

        // Selects and deletes every listed record through the list's own controls.
        HistoryKit.deleteAll(screen)
        assertTrue(idleUntil { server.stored("bloodFat", user).isEmpty() })
        // Rows stay in Room after a delete; every row for member "5" must carry isDeleted.
        assertTrue(idleUntil { runBlocking { db.bloodLipidsDataDao().getAllBloodLipidsData(user, "5").first() }.none { !it.isDeleted } })
        assertTrue(idleUntil { screen.data.isEmpty() })
        list.pause().stop().destroy()
    }
}
