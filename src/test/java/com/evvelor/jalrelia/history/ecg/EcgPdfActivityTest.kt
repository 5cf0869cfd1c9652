/*
 * Checks the premium ECG report screen from end to end. The test builds a two-page PDF, posts it
 * to the local server's file-upload endpoint, and stores an analysed EcgData row whose
 * analysisReport is the URL that comes back. Opening EcgPdfActivity with the row's file name
 * should then produce a matching _HeartCheck.pdf under the share directory, one list item per
 * page, and a chooser on "send" whose stream names that file.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.google.gson.JsonParser
import com.jalrelia.db.room.EcgData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** E22: a premium ECG report is downloaded from its server URL into a local PDF, listed page by page, which "send" hands to the share chooser. */
@RunWith(AppTestRunner::class)
class EcgPdfActivityTest {
    private val server = LocalServer()
    private val user = "2222"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun downloadsTheReportPdfAndSendsIt() {
        HistoryKit.signIn(server, user)
        // The two paragraphs are split by newPage, which makes exactly two pages; that is the item
        // count checked below. The raw bytes are kept so the downloaded copy can be compared with
        // them.
        val pdf = ByteArrayOutputStream().also { out ->
            com.lowagie.text.Document().apply { com.lowagie.text.pdf.PdfWriter.getInstance(this, out); open(); add(com.lowagie.text.Paragraph("ECG premium report")); newPage(); add(com.lowagie.text.Paragraph("Rhythm strips")); close() }
        }.toByteArray()
        val url = uploadFile("report.pdf", pdf) // the analysis service leaves its report on the file store
        runBlocking { db.ecgDataDao().insert(listOf(EcgData(userId = user, memberId = "5", fileName = "ecg-p", deviceType = 16,
            measureTime = 1_700_000_000_000L, measureDuration = 30, isUploaded = true, analysisState = 2, isPremiumReport = 1, analysisReport = url))) }
        File(DirUtils.mDir, "share").deleteRecursively()

        val intent = Intent(RuntimeEnvironment.getApplication(), EcgPdfActivity::class.java).putExtra("data", "ecg-p")
        val controller = Robolectric.buildActivity(EcgPdfActivity::class.java, intent).setup()
        val screen = controller.get()
        // Evaluated afresh on each call because the file only appears once the download runs.
        // singleOrNull gives null both before it exists and when more than one file matches.
        val report = { File(DirUtils.mDir, "share").listFiles()?.singleOrNull { it.name.endsWith("_HeartCheck.pdf") } }
        // Waits for a non-empty file rather than for the file to exist, so a file that has been
        // created but not yet filled does not end the wait.
        assertTrue(idleUntil { (report()?.length() ?: 0L) > 0 })
        assertArrayEquals(pdf, report()!!.readBytes())
        val pages = screen.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { pages.adapter != null }) // the screen lists the report's pages
        assertEquals(2, pages.adapter!!.itemCount)

        screen.findViewById<TextView>(R.id.send).performClick()
        // Read straight after the click without idling, so the chooser must already have been
        // started by the time performClick returns.
        val shared = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertEquals(report()!!.name, shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        controller.pause().stop().destroy()
    }

    /**
     * Writes a single multipart/form-data part named "file" by hand, with boundary b0. It returns
     * data[0][name] from the JSON reply, which is the stored URL keyed by the uploaded file name,
     * e.g. data[0]["report.pdf"].
     */
    private fun uploadFile(name: String, data: ByteArray): String {
        val c = URL(server.baseUrl() + "/v1/file/fileUpload").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0")
        c.outputStream.use {
            it.write("--b0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$name\"\r\n\r\n".toByteArray())
            it.write(data); it.write("\r\n--b0--\r\n".toByteArray())
        }
        val body = c.inputStream.use { it.readBytes().decodeToString() }
        return JsonParser.parseString(body).asJsonObject["data"].asJsonArray[0].asJsonObject[name].asString
    }
}
