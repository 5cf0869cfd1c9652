/*
 * Runs the temperature list in Celsius over two records that exist on the server and in Room. A
 * tapped row starts the detail, which is built from that intent and shows the record's value. The
 * list then reloads the record from Room until it shows the read flag the detail set. Afterwards
 * every record is deleted through the list. The server must end up empty, every Room row must be
 * marked deleted, and the list must be empty.
 */
package com.evvelor.jalrelia.history.temp

import android.content.Intent
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.TempData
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

/** E28: temperature records from Room are listed; a row opens its detail; the selected ones are deleted in Room and on the server. */
@RunWith(AppTestRunner::class)
class TempListActivityTest {
    private val server = LocalServer()
    private val user = "2201"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensDetailAndDeletesSelected() {
        HistoryKit.signIn(server, user)
        // Two hours back; the records are a minute apart.
        val t = System.currentTimeMillis() - 7_200_000
        val temps = listOf(36.6f, 38.2f).mapIndexed { i, v ->
            val id = HistoryKit.upload(server, "/v1/temperature/data/upload", "temperature", user, "t$i", """"temp":$v""")
            TempData(serviceId = id, userId = user, memberId = "5", fileName = "t$i", measureTime = t + i * 60_000, temp = v, isUploaded = true)
        }
        runBlocking { db.tempDataDao().insert(temps) }
        val app = RuntimeEnvironment.getApplication()
        // The list is opened in Celsius, and the detail built from its started intent is expected
        // to show 38.2 as stored.
        val list = Robolectric.buildActivity(TempListActivity::class.java, Intent(app, TempListActivity::class.java).putExtra("isCelsius", true)).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.size == 2 })

        HistoryKit.tapRow(screen.binding.rv) { (it as? TempData)?.fileName == "t1" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TempDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(TempDetailActivity::class.java, next).setup()
        // No poll here: the value must already be shown once setup returns.
        assertEquals("38.2", detail.get().binding.tvTemp.text.toString())
        // the detail marks the record read; the list reloads it from Room
        assertTrue(idleUntil { screen.data.single { it.fileName == "t1" }.isRead })
        detail.pause().stop().destroy()

        HistoryKit.deleteAll(screen)
        assertTrue(idleUntil { server.stored("temperature", user).isEmpty() })
        // Deleted rows stay in Room, and each must carry isDeleted.
        assertTrue(idleUntil { runBlocking { db.tempDataDao().getAllTempData(user, "5").first() }.none { !it.isDeleted } })
        assertTrue(idleUntil { screen.data.isEmpty() })
        list.pause().stop().destroy()
    }
}
