/*
 * Robolectric tests that write DataRecord rows to Realm before building the fetal main screen,
 * then tap a history row and build the detail screen from the captured intent. playableSound
 * registers fake media metadata with ShadowMediaPlayer and grants the permissions, so the detail
 * screen's player can prepare and run. record fixes each row's maximum and minimum at eight above
 * and below its average. The first test checks the list order, the sound mark, the read flag, the
 * detail values and playback. The second draws the waveform view onto a recording Canvas and
 * compares where its dot and its value box land.
 */
package com.welromex.fetaldoppler.activity

import android.Manifest
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welromex.fetaldoppler.R
import com.welromex.fetaldoppler.constant.Constant
import com.welromex.fetaldoppler.realm.DataRecord
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** K23: the Babytone history lists the stored records newest first; a tapped one opens with its values and plays its sound. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class FdHistoryPlaybackTest {
    /**
     * Gives the files directory for the sound files and the application shadow for started
     * activities and permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    /**
     * Maximum and minimum are avg ± 8, so 145 gives the 153 and 137 expected on the detail screen.
     * dataRecords holds three bytes, the first and last made from avg. A sound path is stored only
     * when a file is passed.
     */
    private fun record(date: Long, avg: Int, sound: File?) = DataRecord().apply {
        this.date = date; avgHr = avg; maxHr = avg + 8; minHr = avg - 8; duration = "00:03"; kicks = 2; deviceType = 0
        dataRecords = byteArrayOf(avg.toByte(), 0, avg.toByte()); kickRecords = ByteArray(0)
        setHasSound(sound != null); soundFileName = sound?.path
    }

    /** A 3-second sound the media player plays, with the permissions the Babytone screens ask for granted. */
    private fun playableSound(name: String): File {
        // 64 zero bytes are enough, because the shadow player takes its duration from the
        // registered MediaInfo and not from the file content.
        val wav = File(app.filesDir, name).apply { writeBytes(ByteArray(64)) }
        // Registered under both the plain path and the file Uri, so the screen can set its data
        // source either way. Each gets 3000 ms of duration and no preparation delay.
        listOf(DataSource.toDataSource(wav.path), DataSource.toDataSource(app, Uri.fromFile(wav)))
            .forEach { ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(3000, 0)) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return wav
    }

    /**
     * Flattens a view tree depth-first with the root first, so the play button and the time label
     * inside the custom play control can be found by type.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun historyOpensARecordAndPlaysIt() {
        val wav = playableSound("rec.wav")
        // Two records 600_000 ms (ten minutes) apart; only the later one has a sound file.
        Realm.getInstance(Constant.getRealmConfig()).executeTransaction {
            it.copyToRealmOrUpdate(record(1_700_000_000_000L, 138, null))
            it.copyToRealmOrUpdate(record(1_700_000_600_000L, 145, wav))
        }

        val main = Robolectric.buildActivity(FdMainActivity::class.java).setup().visible().get()
        // One second of main-looper time lets the list load and lay out its rows before view
        // holders are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val list = main.findViewById<RecyclerView>(R.id.record_history)
        assertEquals(2, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition gives null for rows that are not bound; the tall
        // w360dp-h1000dp configuration keeps both rows on screen.
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Newest first: the record dated 600_000 ms later, with 145, is row 0.
        assertEquals(listOf("145", "138"), rows.map { it.findViewById<TextView>(R.id.avgHr).text.toString() })
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.sound_record_mark).visibility)
        assertEquals(View.INVISIBLE, rows[1].findViewById<View>(R.id.sound_record_mark).visibility)

        rows[0].findViewById<View>(R.id.content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(RecordDetailActivity::class.java.name, open.component!!.className)
        // Opening a row also marks its Realm record as read.
        assertTrue(Realm.getInstance(Constant.getRealmConfig()).where(DataRecord::class.java)
            .equalTo("date", 1_700_000_600_000L).findFirst()!!.isRead)

        val detail = Robolectric.buildActivity(RecordDetailActivity::class.java, open).setup().visible().get()
        // These come from record(145, …): 145 ± 8 gives 153 and 137, duration "00:03" and kicks 2.
        assertEquals(listOf("145", "153", "137", "00:03", "2"), listOf(R.id.response, R.id.max_val, R.id.min_val,
            R.id.duration_val, R.id.kicks_val).map { detail.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tip_no_record).visibility)
        // single() fails unless the play control holds exactly one ImageButton.
        val play = all(detail.findViewById(R.id.play_control)).filterIsInstance<ImageButton>().single()
        play.performClick()
        // 1200 ms into a 3000 ms clip, the button should show the pause icon and the elapsed label
        // should have reached 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200))
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(play.drawable).createdFromResId)
        assertTrue(all(detail.findViewById(R.id.play_control)).filterIsInstance<TextView>().any { it.text == "00:01" })
    }

    @Test // a heart rate below the value box's range (60): the playing cursor's dot sits in the middle of its box
    fun lowReadingsDotSitsInItsBox() {
        val wav = playableSound("low.wav")
        Realm.getInstance(Constant.getRealmConfig()).executeTransaction { it.copyToRealmOrUpdate(record(1_700_000_600_000L, 60, wav)) }

        val main = Robolectric.buildActivity(FdMainActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        main.findViewById<RecyclerView>(R.id.record_history).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = Robolectric.buildActivity(RecordDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        all(detail.findViewById(R.id.play_control)).filterIsInstance<ImageButton>().single().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) // the cursor on the first sample, 60

        // The anonymous Canvas records the y of each circle and a copy of each rounded rectangle
        // instead of drawing, so the single() calls below also require exactly one of each.
        val dots = mutableListOf<Float>()
        val boxes = mutableListOf<RectF>()
        val canvas = object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, r: Float, p: Paint) { dots += cy }
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, p: Paint) { boxes += RectF(rect) }
        }
        detail.findViewById<View>(R.id.view_line).draw(canvas)
        // A tolerance of 0.5 px allows for float rounding in the view's layout.
        assertEquals(boxes.single().centerY(), dots.single(), 0.5f)
    }
}
