/*
 * Uploads an ECG summary, inserts the matching Room row, and writes a wave text file at the path
 * AIFileUtils gives for device type 16 and the file name. It opens EcgDetailActivity with just the
 * file name as the "data" extra and waits for wave rows, which must come from that file. It checks
 * the heart rate, then changes the speed (more rows) and the gain label. It adds a note through
 * the popup and checks it in Room and on the server. The wave file is deleted at the end.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.history.HistoryKit.views
import com.google.gson.JsonParser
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
import server.LocalServer

/** E18: one ECG opened as the list opens it draws its wave rows from the stored file; speed and gain change them; a note is kept. */
@RunWith(AppTestRunner::class)
class EcgDetailActivityTest {
    private val server = LocalServer()
    private val user = "2218"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun showsWaveChangesSpeedAndGainAndKeepsANote() {
        HistoryKit.signIn(server, user)
        val id = HistoryKit.upload(server, "/v1/ecg/data/upload/new", "ecg", user, "ecg-d", """"hr":71""")
        val ecg = EcgData(serviceId = id, userId = user, memberId = "5", fileName = "ecg-d", deviceType = 16,
            measureTime = System.currentTimeMillis() - 3_600_000, measureDuration = 30, hr = 71, isUploaded = true)
        runBlocking { db.ecgDataDao().insert(listOf(ecg)) }
        // mkdirs creates the directory for that path, which may not exist yet in the test's
        // storage.
        val wave = AIFileUtils.getTxtFile(16, "ecg-d").apply { parentFile!!.mkdirs() }
        // Three leading values (125, 0, 0) come first, then 3750 samples. Sample i is (i % 125) ×
        // 4, so values run 0, 4, …, 496 and repeat 30 times.
        wave.writeText("125,0,0," + (0 until 3750).joinToString(",") { "${(it % 125) * 4}" })

        val intent = Intent(RuntimeEnvironment.getApplication(), EcgDetailActivity::class.java).putExtra("data", "ecg-d")
        val controller = Robolectric.buildActivity(EcgDetailActivity::class.java, intent).setup()
        val screen = controller.get()
        // Reads the wave adapter's item count anew on each call, since rows are filled in
        // asynchronously.
        val rows = { (screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data.size }
        assertTrue(idleUntil { rows() > 0 })
        assertEquals("71", screen.findViewById<TextView>(R.id.heart_rate).text.toString())
        // The row count at the starting speed, kept to compare with the count after the speed
        // change.
        val slow = rows()

        screen.findViewById<TextView>(R.id.change_speed).performClick()
        assertEquals("12.5mm/s", screen.findViewById<TextView>(R.id.change_speed).text.toString())
        // Not polled: the rows are expected to be rebuilt as part of the click.
        assertTrue(rows() > slow) // twice the speed: fewer samples a row, more rows
        screen.findViewById<TextView>(R.id.change_field).performClick()
        assertEquals("x 2.0", screen.findViewById<TextView>(R.id.change_field).text.toString())

        screen.findViewById<TextView>(R.id.et_note).performClick()
        // The popup's editor also has id et_note, so two matches mean the popup is open; its
        // editor is the last one found.
        assertTrue(idleUntil { views(screen).count { it.id == R.id.et_note } == 2 })
        views(screen).filterIsInstance<EditText>().last { it.id == R.id.et_note }.setText("after stairs")
        views(screen).last { it.id == R.id.dialog_tv_btn_adopt }.performClick()
        // getAllEcgData gives a Flow; first() takes its current list for members ["5"], polled
        // until the note is in it.
        assertTrue(idleUntil { runBlocking { db.ecgDataDao().getAllEcgData(user, listOf("5")).first() }.single().remark == "after stairs" })
        assertEquals("after stairs", JsonParser.parseString(server.stored("ecg", user).single()).asJsonObject["remark"].asString)
        controller.pause().stop().destroy()
        wave.delete()
    }
}
