/*
 * Opens a sleep report the way the list does and checks the stage figures and ratings derived from
 * the stored record. A raw file in the ring's format is written to the device folder first. The
 * share folder is emptied so that sharing leaves exactly one PDF. Pressing share is followed by
 * polling, with the clock moving, until a chooser intent appears. The stream URI inside that
 * chooser must name the PDF written to the share folder.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.jalrelia.db.room.SleepData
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
import java.io.File
import java.time.Duration
import com.evvelor.common.R as CommonR

/** E34: a sleep report opened as the list opens it shows the stages and apnea risk, and its share button writes a PDF report. */
@RunWith(AppTestRunner::class)
class SleepDetailActivityTest {
    private val server = LocalServer()
    private val user = "2234"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun showsStagesAndRiskAndSharesPdf() {
        HistoryKit.signIn(server, user)
        val start = 1_700_000_000_000L
        // Stage seconds against a sleepDuration of 27_000: deep 5_400 is 20.0 % and REM 7_200 is
        // 26.7 %; odi 16 feeds the apnea rating.
        val sleep = SleepData(userId = user, memberId = "5", fileName = "sl-d", deviceType = 0x37, measureTime = start,
            startSleep = start, endSleep = start + 28_800_000L, sleepDuration = 27_000, deepTime = 5_400, lightTime = 14_400,
            remTime = 7_200, odi = 16f, lowestSpo2 = 88, maxSpo2 = 99, averageSpo2 = 95, isUploaded = true,
            sleepItems = emptyList(), sleepTags = emptyList())
        runBlocking { db.sleepDataDao().insert(mutableListOf(sleep)) }
        // the ring's raw file: 5-byte records (SpO2, pulse, -, motion, flags), one every 4 s
        val raw = File("${DirUtils.mDir}/${0x37}/host//$start.dat").apply { parentFile!!.mkdirs() }
        // Writes 7_200 five-byte records. Byte 0 cycles 93 to 98 (93 + record index % 6). Byte 1
        // is 62, byte 3 is 2, and the rest are zero.
        raw.writeBytes(ByteArray(7_200 * 5) { i -> when (i % 5) { 0 -> (93 + i / 5 % 6).toByte(); 1 -> 62; 3 -> 2; else -> 0 } })
        // Cleared so that single() below finds exactly one PDF.
        File(DirUtils.mDir, "share").deleteRecursively()

        val intent = Intent(RuntimeEnvironment.getApplication(), SleepDetailActivity::class.java).putExtra("SleepData", sleep.toJson())
        val controller = Robolectric.buildActivity(SleepDetailActivity::class.java, intent).setup()
        val screen = controller.get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        // 27_000 s is 7 h 30 min.
        assertEquals("7", text(R.id.tv_hour_asleep)); assertEquals("30", text(R.id.tv_minute_asleep))
        assertEquals("20.0%    1 h 30 m", text(R.id.tv_deep_sleep_value))
        assertEquals(screen.getString(CommonR.string.on_the_high_side), text(R.id.tv_rem_sleep_status)) // 26.7 % REM
        assertEquals(screen.getString(CommonR.string.moderate), text(R.id.tv_apnea_risk_type))
        // Matches the record's lowestSpo2 88 and maxSpo2 99, not the 93–98 spread written to the
        // raw file.
        assertEquals("88-99", text(R.id.tv_spo2_range_value))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var shared: Intent? = null
        // Sharing needs the loaded record, so the test waits for it before clicking.
        assertTrue(HistoryKit.idleUntil { screen.sleepData != null })
        screen.findViewById<android.view.View>(R.id.iv_share).performClick()
        // Each poll moves the clock 20 ms, and also captures the started intent into shared while
        // the check tests it against null.
        assertTrue(HistoryKit.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            app.nextStartedActivity?.also { shared = it } != null
        })
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        // the report file handed to the chooser (its pages are drawn through android.graphics.pdf.PdfDocument,
        // whose native writer Robolectric lacks, so its content is not checked here)
        val pdf = File(DirUtils.mDir, "share").listFiles()!!.single { it.name.endsWith(".pdf") }
        // The chooser wraps the share intent in EXTRA_INTENT; that intent's EXTRA_STREAM URI must
        // end with the PDF's file name.
        val stream = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(pdf.name, stream.lastPathSegment)
        controller.pause().stop().destroy()
        // Removes the raw file so a later run starts without it.
        raw.delete()
    }
}
