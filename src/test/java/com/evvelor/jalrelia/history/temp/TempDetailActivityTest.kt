/*
 * Writes a note on a temperature detail and follows it into Room, the server and the screen. The
 * record is uploaded first so it has a serviceId. It is then inserted into Room and passed to the
 * detail with Celsius units. The test waits for the detail to mark the record read before the note
 * is written. Clicking the note field opens a dialog with its own note field. The text typed there
 * is adopted and must be saved trimmed everywhere.
 */
package com.evvelor.jalrelia.history.temp

import android.content.Intent
import android.widget.EditText
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.google.gson.JsonParser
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
import server.LocalServer

/** E28: a note written on a temperature record's detail is kept in Room and on the server. */
@RunWith(AppTestRunner::class)
class TempDetailActivityTest {
    private val server = LocalServer()
    private val user = "2211"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun noteIsKeptInRoomAndOnTheServer() {
        HistoryKit.signIn(server, user)
        // The id returned by the upload links the Room row to the server copy that the note must
        // update.
        val id = HistoryKit.upload(server, "/v1/temperature/data/upload", "temperature", user, "tn", """"temp":37.1""")
        val temp = TempData(serviceId = id, userId = user, memberId = "5", fileName = "tn", measureTime = 1_700_000_000_000L, temp = 37.1f, isUploaded = true)
        runBlocking { db.tempDataDao().insert(temp) }
        val intent = Intent(RuntimeEnvironment.getApplication(), TempDetailActivity::class.java).putExtra("temp", temp).putExtra("isCelsius", true)
        val controller = Robolectric.buildActivity(TempDetailActivity::class.java, intent).setup()
        val detail = controller.get()
        // Each call re-reads member "5"'s rows from Room and expects exactly one.
        val stored = { runBlocking { db.tempDataDao().getAllTempData(user, "5").first() }.single() }
        // Opening the detail marks the record read; the wait lets that write finish before the
        // note is changed.
        assertTrue(idleUntil { stored().isRead })

        detail.binding.etNote.performClick()
        // The dialog brings a second view with the et_note id, so two must exist once it is shown.
        assertTrue(idleUntil { HistoryKit.views(detail).count { it.id == R.id.et_note } == 2 })
        // The last match is the dialog's field; the padded spaces must be trimmed on save.
        HistoryKit.views(detail).filterIsInstance<EditText>().last { it.id == R.id.et_note }.setText(" fever at night ")
        HistoryKit.click(detail, R.id.dialog_tv_btn_adopt)
        assertTrue(idleUntil { stored().remark == "fever at night" })
        // The server keeps the record as JSON, and its remark field must hold the trimmed note.
        assertTrue(idleUntil { JsonParser.parseString(server.stored("temperature", user).single()).asJsonObject["remark"]?.asString == "fever at night" })
        // The adopted note is also written back to the detail's own field.
        assertEquals("fever at night", detail.binding.etNote.text.toString())
        controller.pause().stop().destroy()
    }
}
