/*
 * Posts one reading straight to /v1/blood/upload so the local server holds it, reads back the id
 * the server gave it, and inserts a matching BpData in Room. It opens BpDetailActivity with that
 * record as the "bp" extra and checks the shown values. It waits for the record to be flagged
 * read. It then opens the note popup, enters a padded note and confirms. The note must come back
 * trimmed in Room, in the server's stored JSON and in the screen's note field. Teardown clears the
 * static login fields and stops Koin and the server, so later tests start signed out.
 */
package com.evvelor.jalrelia.history.bp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.google.gson.JsonParser
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BpData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL

/** E14: one BP record opened from the list shows its values; a note written there is kept in Room and on the server. */
@RunWith(AppTestRunner::class)
class BpDetailActivityTest {
    private val server = LocalServer()
    private val user = "2103"

    @After
    fun tearDown() {
        LoginHelper.userId = ""; LoginHelper.token = ""
        stopKoin()
        server.stop()
    }

    /**
     * Drains the main looper and retries done up to 200 times with 25 ms pauses; a throwing check
     * counts as not yet done.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(25)
        }
        return false
    }

    /** Views of the screen; the note popup is added over the content last. */
    private fun views(screen: BpDetailActivity): List<View> {
        // Depth-first walk: each view comes before its children, and children keep their order.
        // Views attached to the decor view later, such as the note popup, come after the screen's
        // content.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(screen.window.decorView)
    }

    @Test
    fun showsTheReadingAndKeepsANote() {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        LoginHelper.token = "t-detail"
        val c = URL(server.baseUrl() + "/v1/blood/upload").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"userId":"$user","fileName":"bp-d","sys":132,"dia":85}""".toByteArray()) }
        // Reading the response sends the request and waits for the reply, so stored() below
        // already sees the record.
        c.inputStream.use { it.readBytes() }
        // single() fails unless exactly one blood record is stored; its server id is what links
        // the Room row to it through serviceId.
        val id = JsonParser.parseString(server.stored("blood", user).single()).asJsonObject["id"].asLong
        // The Room row repeats the uploaded file name and 132/85, adding pulse 66 and a fixed
        // measure time.
        val bp = BpData(serviceId = id, userId = user, memberId = "5", fileName = "bp-d", deviceType = 7,
            measureTime = 1_700_000_000_000L, sys = 132, dia = 85, pulseRate = 66)
        val db = AppDB.getInstance(RuntimeEnvironment.getApplication())
        runBlocking { db.bpDataDao().insert(bp) }

        val intent = Intent(RuntimeEnvironment.getApplication(), BpDetailActivity::class.java).putExtra("bp", bp)
        val controller = Robolectric.buildActivity(BpDetailActivity::class.java, intent).setup()
        val detail = controller.get()
        assertEquals("132/85", detail.findViewById<TextView>(R.id.tv_bp_value).text.toString())
        assertEquals("66", detail.findViewById<TextView>(R.id.tv_pr).text.toString())
        // Pulse pressure is systolic minus diastolic: 132 − 85 = 47.
        assertEquals("47", detail.findViewById<TextView>(R.id.tv_pulse_pressure).text.toString())
        // The read flag is set after the screen opens, not during setup, so it is polled rather
        // than asserted directly.
        assertTrue(idleUntil { runBlocking { db.bpDataDao().getBpDataByUserId(user) }.single().isRead })

        detail.findViewById<View>(R.id.et_note).performClick()
        // Two views then carry id et_note: the screen's own field and the popup's editor. The
        // popup's editor comes last in views(), which is why last is used below.
        assertTrue(idleUntil { views(detail).count { it.id == R.id.et_note } == 2 })
        // The leading and trailing spaces check that the note is stored trimmed.
        views(detail).filterIsInstance<EditText>().last { it.id == R.id.et_note }.setText("  after coffee ")
        views(detail).last { it.id == R.id.dialog_tv_btn_adopt }.performClick()
        assertTrue(idleUntil { runBlocking { db.bpDataDao().getBpDataByUserId(user) }.single().remark == "after coffee" })
        // Not polled: once Room holds the note, the server's copy is expected to hold it too.
        assertEquals("after coffee", JsonParser.parseString(server.stored("blood", user).single()).asJsonObject["remark"].asString)
        assertEquals("after coffee", detail.findViewById<TextView>(R.id.et_note).text.toString())
        controller.pause().stop().destroy()
    }
}
