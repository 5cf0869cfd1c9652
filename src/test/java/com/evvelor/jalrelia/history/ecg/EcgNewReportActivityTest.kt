package com.evvelor.jalrelia.history.ecg

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.views
import com.jalrelia.db.room.EcgData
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

/** E21: the analysis report of an analysed ECG shows the member and the AI result; "send" writes the report as a PDF and shares it. */
@RunWith(AppTestRunner::class)
class EcgNewReportActivityTest {
    private val server = LocalServer()
    private val user = "2221"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun showsTheReportAndSendsItAsPdf() {
        HistoryKit.signIn(server, user)
        runBlocking { db.ecgDataDao().insert(listOf(EcgData(userId = user, memberId = "5", fileName = "ecg-r", deviceType = 16,
            measureTime = 1_700_000_000_000L, measureDuration = 30, hr = 72, isUploaded = true, analysisState = 2,
            aiDiagnosis = "Sinus rhythm", aiSuggestion = "No action needed"))) }
        val wave = AIFileUtils.getTxtFile(16, "ecg-r").apply { parentFile!!.mkdirs() }
        wave.writeText("125,0,0," + (0 until 3750).joinToString(",") { "${(it % 125) * 4}" })
        File(DirUtils.mDir, "share").deleteRecursively()

        val intent = Intent(RuntimeEnvironment.getApplication(), EcgNewReportActivity::class.java).putExtra("data", "ecg-r")
        val controller = Robolectric.buildActivity(EcgNewReportActivity::class.java, intent).setup()
        val screen = controller.get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { (rv.adapter?.itemCount ?: 0) >= 2 }) // the summary page and a wave page
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        val page = { id: Int -> views(screen).filterIsInstance<TextView>().first { it.id == id && isIn(it, rv) } }
        assertEquals("Ann", page(BaseR.id.pdf_name_values).text.toString())
        assertEquals("Sinus rhythm", page(BaseR.id.pdf_aiDiagnosis).text.toString())

        screen.findViewById<TextView>(R.id.send).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var shared: Intent? = null
        assertTrue(idleUntil { app.nextStartedActivity?.also { shared = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        // the report file handed to the chooser (its pages are drawn through android.graphics.pdf.PdfDocument,
        // whose native writer Robolectric lacks, so its content is not checked here)
        val pdf = File(DirUtils.mDir, "share").listFiles()!!.single { it.name.endsWith("_HeartCheck.pdf") }
        val stream = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(pdf.name, stream.lastPathSegment)
        controller.pause().stop().destroy()
        wave.delete()
    }

    /** The report waits a few ms (delay) before it fills its pages: idle with the clock moving. */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }

    private fun isIn(v: android.view.View, parent: android.view.View): Boolean =
        generateSequence(v.parent) { it.parent }.any { it === parent }
}
