/*
 * Opens a stored weighing's detail screen through the WeightRecords helpers, follows its share
 * button into WeightShareActivity, checks the rows and values that screen shows, and then checks
 * the PNG its share button writes. The PNG is looked for in filesDir/JalreLiaPro. That folder is
 * emptied before the share screen is built, so the single file found afterwards came from this
 * share. Its name must match the last path segment of the chooser's EXTRA_STREAM uri.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import testenv.AppTestRunner
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import com.evvelor.common.R as CommonR

/** E26: a weight record's detail hands its result to the share screen, whose "share" writes the result as a PNG and offers it to the chooser. */
@RunWith(AppTestRunner::class)
class WeightShareActivityTest {
    private val server = LocalServer()
    private val user = "2264"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun sharesTheResultAsAnImage() {
        // Signs in and builds the record with WeightRecords, and the record is stored before the
        // detail screen opens.
        WeightRecords.signIn(server, user)
        val record = WeightRecords.ele8(user)
        runBlocking { db.bodyFatDataDao().insert(record) }
        val detail = WeightRecords.openDetail(record)
        detail.binding.ivToolBarShare.performClick()
        val opened = WeightRecords.started(detail)
        assertEquals(WeightShareActivity::class.java.name, opened.component!!.className)

        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "JalreLiaPro")
        // Emptied here, so listFiles().single() below finds only this share's output.
        dir.deleteRecursively()
        val screen = Robolectric.buildActivity(WeightShareActivity::class.java, opened).setup().get()
        val rv = screen.binding.rv
        // Waits for all 16 result rows to bind.
        assertTrue(idleUntil { rv.adapter?.itemCount == 16 })
        // A manual measure and layout bind the holders that row() reads.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        // Reads the three texts of one bound row, in tv1, tv2, tv3 order.
        val row = { pos: Int -> listOf(R.id.tv1, R.id.tv2, R.id.tv3).map { rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf(screen.getString(CommonR.string.body_fat), "20.0", screen.getString(CommonR.string.body_shape_fatter)), row(2))
        assertEquals("70.0", screen.binding.detailsWeight.text.toString())
        assertEquals("170.0 %", screen.binding.tvLeftLeg.text.toString())

        screen.binding.btnShare.performClick()
        var shared: Intent? = null
        // Each poll advances the looper 50 ms and keeps the first activity started on the
        // application, which is where the chooser arrives.
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.also { shared = it } != null
        })
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        // single() also fails if the share wrote more than one file.
        val png = dir.listFiles()!!.single()
        assertEquals(png.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val image = ImageIO.read(png)!!
        // The image is as wide as the scroll view, so it is drawn from the nsv content.
        assertEquals(screen.binding.nsv.width, image.width)
        // the result is drawn on the white page: not every pixel is white
        assertTrue((0 until image.height step 2).any { y -> (0 until image.width step 2).any { x -> image.getRGB(x, y) and 0xffffff != 0xffffff } })
    }
}
