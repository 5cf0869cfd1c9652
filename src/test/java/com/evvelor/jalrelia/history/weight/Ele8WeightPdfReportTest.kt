/*
 * Checks the report of an 8-electrode weight record, from the detail's report button to the
 * exported PDF. A record made by WeightRecords is stored in Room and opened in its detail. The
 * intent that the report button starts is then replayed to build Ele8WeightPdfReportActivity,
 * whose shown values are compared. Its export is tapped, and the PDF written under the share
 * directory is parsed with PdfReader and matched against the chooser intent. A second case starts
 * the report with no record and expects it to close at once. The server and Room are shared
 * through WeightRecords and HistoryKit, and @After signs out.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.utils.fat.BodyComponent
import com.evvelor.jalrelia.utils.fat.BodyComponentSegmentUM
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.lowagie.text.pdf.PRStream
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import org.robolectric.annotation.Config
import testenv.AppTestRunner
import testenv.PdfPagesAsImages
import java.io.File
import java.time.Duration

/** E27: the report button of an 8-electrode record's detail opens the report, whose export writes it as a PDF and offers it to the chooser. */
@RunWith(AppTestRunner::class)
@Config(shadows = [PdfPagesAsImages::class]) // Robolectric lacks PdfDocument's native writer
class Ele8WeightPdfReportTest {
    /**
     * One LocalServer per test instance: WeightRecords.signIn starts it and points the app at it,
     * and tearDown hands it to HistoryKit.signOut.
     */
    private val server = LocalServer()

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun exportsTheReportAsPdf() {
        val user = "2265"
        // Stores Ann as member 5 of this user, with a token, and clears vMStores so no shared view
        // model is left over from earlier tests.
        WeightRecords.signIn(server, user)
        val record = WeightRecords.ele8(user)
        runBlocking { db.bodyFatDataDao().insert(record) }
        val detail = WeightRecords.openDetail(record)
        detail.binding.tvWlBtnReport.performClick()
        val opened = WeightRecords.started(detail)
        assertEquals(Ele8WeightPdfReportActivity::class.java.name, opened.component!!.className)
        // The "data" extra is a parcelable list of components; the first 16 entries are the
        // detail's shown set, so drop(16) leaves only the ones added for the report.
        val parts = opened.getParcelableArrayListExtra<BodyComponentSegmentUM>("data")!!
        // the P1's 16 shown components, and for the report also the four masses and rate the P1 set leaves out
        assertEquals(listOf(BodyComponent.FatMass, BodyComponent.WaterMass, BodyComponent.ProteinMass, BodyComponent.MuscleMassRate),
            parts.drop(16).map { it.component })

        // Emptying the share directory first lets listFiles().single() later find exactly this
        // export's file.
        File(DirUtils.mDir, "share").deleteRecursively()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(Ele8WeightPdfReportActivity::class.java, opened).setup()
        val screen = controller.get()
        val left = screen.binding.left
        val right = screen.binding.right
        // The section label is read from resources, so these comparisons hold in whatever locale
        // the runner uses.
        val standard = screen.getString(com.evvelor.common.R.string.standard)
        // body composition: value (standard range), share of the weight, section
        assertEquals(listOf("70.0(55.3-74.8)", "100.0", standard), listOf(left.tvWeightValue, left.tvPWeightValue, left.tvWeightEva).map { it.text.toString() })
        // 14.0 kg is 20 % of the record's 70 kg weight, which is also why its share of the weight
        // reads 20.0.
        assertEquals(listOf("14.0(8.8-17.6)", "20.0", standard), listOf(left.tvFatmassValue, left.tvPFatmassValue, left.tvFatmassEva).map { it.text.toString() })
        // The record's first impedance is 500.0, and 500 × 0.826 = 413.0.
        assertEquals("413.0", left.tvRow13.text.toString()) // the first impedance as the report shows it (x 0.826)
        // Takes the text after the first "(" and drops its last character, so a tag ending in
        // "(kg)" yields "kg".
        val unit = screen.binding.left.tvWeightTag.text.toString().substringAfter("(").dropLast(1)
        // -5.0 is the record's weightControlKg with its sign, and 56.0 is the 70 kg weight less
        // the 14 kg fat mass.
        assertEquals(listOf("Ann", screen.getString(com.evvelor.common.R.string.male), "-5.0$unit", "+0.0$unit", "56.0$unit"),
            listOf(right.tvName, right.tvGender, right.tvWeightControl, right.tvMuscleControl, right.tvFbw).map { it.text.toString() })

        // Starts the export. Each pass of the wait below advances the main looper 20 ms and keeps
        // the first activity the application started.
        screen.binding.ivRight.performClick()
        var shared: Intent? = null
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).nextStartedActivity?.also { shared = it } != null
        })
        // single() fails if the export wrote no file or more than one.
        val pdf = File(DirUtils.mDir, "share").listFiles()!!.single()
        // named by measure time, unit and language; one page of 1240 x 1754 with the report drawn on it
        assertEquals("Lescale_ele8_-1_en_${java.text.SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Date(record.measureTime))}.pdf", pdf.name)
        val reader = PdfReader(pdf.readBytes())
        assertEquals(1, reader.numberOfPages)
        assertEquals(listOf(1240f, 1754f), reader.getPageSize(1).let { listOf(it.width, it.height) })
        // The page's resources must hold exactly one XObject, because keys.single() throws
        // otherwise; it is read as the stream that carries the drawn report.
        val page = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
            .let { x -> PdfReader.getPdfObject(x.get(x.keys.single())) as PRStream }
        assertEquals(1240, page.getAsNumber(PdfName.WIDTH).intValue())
        val rgb = PdfReader.getStreamBytes(page)
        // getStreamBytes returns the decoded data: 3 bytes per pixel, so 1240 × 1754 × 3 =
        // 6,524,880 bytes.
        assertEquals(1240 * 1754 * 3, rgb.size)
        assertTrue(rgb.any { it != 0xff.toByte() && it != 0.toByte() }) // the report, not an empty page
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM URI
        // must end in the written file's name.
        assertEquals(pdf.name, shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        controller.pause().stop().destroy()
    }

    @Test
    fun closesWhenTheRecordIsMissing() {
        WeightRecords.signIn(server, "2266")
        // Only the member under "user" and an empty "data" list are passed, with no record extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), Ele8WeightPdfReportActivity::class.java)
            .putExtra("user", runBlocking { db.userDataDao().getUserDataByUserId("2266").first() }!!.single())
            .putParcelableArrayListExtra("data", arrayListOf<BodyComponentSegmentUM>())
        val screen = Robolectric.buildActivity(Ele8WeightPdfReportActivity::class.java, intent).setup().get()
        // The screen finishes during setup and binds no member name.
        assertTrue(screen.isFinishing)
        assertEquals("", screen.binding.right.tvName.text.toString())
    }
}
