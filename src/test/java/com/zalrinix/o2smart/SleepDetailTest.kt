/*
 * Builds a sleep record from 1000 made-up samples and puts it on an O2Device ring. The test
 * connects, opens the O2 home and taps the first history row. It then checks that the detail
 * screen's figures match values worked out here from the same samples. The figures are computed
 * once in fields, so the file header and the expected texts agree. Last, the help button must
 * start SleepHelpActivity.
 */
package com.zalrinix.o2smart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.activity.SleepDataDetailsActivity
import com.zalrinix.o2smart.activity.SleepHelpActivity
import com.zalrinix.o2smart.widget.Spo2HrChart
import device.O2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testenv.AppTestRunner
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/** K24: a sleep record downloaded from the ring is opened from the O2 home's history list; its detail shows the record's figures, and its help opens the help screen. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the list sits below the chart
class SleepDetailTest {
    @After
    fun stop() = O2Ring.reset()

    /** One sample every 4 s: SpO2 (0xFF invalid) and pulse (0xFFFF invalid). */
    private val spo2 = List(1000) { i -> if (i == 500) 0xFF else if (i % 200 in 100..106) 89 - (i % 200 - 100) else 96 + i % 2 }
    /**
     * Pulse cycles from 58 to 64 by index, and sample 500 is invalid in both lists.
     */
    private val pr = List(1000) { i -> if (i == 500) 0xFFFF else 58 + i % 7 }
    /**
     * Calendar months count from zero, so the header below writes month + 1.
     */
    private val start = GregorianCalendar(2024, 2, 5, 22, 10, 0)

    /**
     * Sample 500 is dropped, which leaves 999 values. The dips at 100, 300, 700 and 900 run from
     * 89 down to 83, so the lowest valid value is 83.
     */
    private val valid = spo2.filter { it != 0xFF }
    /**
     * 1000 samples at 4 s each give 4000 s, shown as 1h6m.
     */
    private val seconds = spo2.size * 4
    /**
     * A drop is a value of 92 or less that follows one from 93 to 100. The dips at 100, 300, 700
     * and 900 count, 4 in all. The dip at 500 starts after the invalid sample, so it does not
     * count.
     */
    private val drops = spo2.indices.count { it > 0 && spo2[it] <= 92 && spo2[it - 1] in 93..100 }
    /**
     * Each of the four full dips has seven samples under 90, and the dip after sample 500 has six,
     * making 34 samples. That is 136 s, shown as 2m.
     */
    private val lowSeconds = valid.count { it < 90 } * 4

    /** The ring's record file: a 40-byte header of the night's figures, then one 5-byte point a sample (file version 3). */
    private fun record(): ByteArray {
        // Writes v little-endian in n bytes, and toByte keeps only the low 8 bits of each shift.
        fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
        // Header bytes in order: version, year, month, day, hour, minute, second, the file size 40
        // + 5000 = 5040, the seconds twice, average, minimum, the drops twice, 100, low seconds,
        // the drops, 0xFF, four zeros and ten padding bytes, 40 bytes in all.
        val header = byteArrayOf(3, 0) + le(start.get(1), 2) + byteArrayOf((start.get(2) + 1).toByte(), start.get(5).toByte(),
            start.get(11).toByte(), start.get(12).toByte(), start.get(13).toByte()) + le(40 + spo2.size * 5, 4) + le(seconds, 2) + le(seconds, 2) +
            byteArrayOf(valid.average().toInt().toByte(), valid.min().toByte(), drops.toByte(), drops.toByte(), 100) + le(lowSeconds, 2) +
            byteArrayOf(drops.toByte(), -1) + le(0, 4) + ByteArray(10)
        // Each point is the SpO2 byte, the pulse as two little-endian bytes and two zero bytes, so
        // the invalid pulse becomes 0xFF 0xFF.
        return spo2.indices.fold(header) { f, i -> f + byteArrayOf(spo2[i].toByte()) + le(pr[i], 2) + ByteArray(2) }
    }

    @Test
    fun downloadedRecordOpensItsDetail() {
        O2Ring.startModule()
        val connect = O2Ring.connect(O2Device(files = mapOf("20240305221000" to record()), branchCode = "22010000"))
        var homeIntent: android.content.Intent? = null
        assertTrue("the O2 home opens", O2Ring.idleUntil {
            // nextStartedActivity takes the intent off the queue, so the first match is kept
            // across later polls.
            homeIntent = shadowOf(connect).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } ?: homeIntent
            homeIntent != null
        })
        val home = O2Ring.open(MainActivity::class.java, homeIntent).get()
        val list = home.findViewById<RecyclerView>(R.id.hisRecyclerView)
        // The row only exists after the downloaded record has been loaded into the list.
        assertTrue("the record is listed", O2Ring.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.linear_history).performClick()

        val detailIntent = shadowOf(home).nextStartedActivity
        assertEquals(SleepDataDetailsActivity::class.java.name, detailIntent.component?.className)
        val detail = O2Ring.open(SleepDataDetailsActivity::class.java, detailIntent).get()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        // Shows minutes alone below an hour, otherwise hours and minutes: 4000 s becomes 1h6m.
        fun hm(s: Int) = (s / 60).let { if (it < 60) "${it}m" else "${it / 60}h${it % 60}m" }
        assertEquals(SimpleDateFormat("MMM dd", Locale.getDefault()).format(start.time), text(R.id.tvTitleDate))
        assertEquals(hm(seconds), text(R.id.tvSleepTimeVal))
        assertEquals(hm(lowSeconds), text(R.id.tvDurationVal))
        assertEquals("${valid.average().toInt()}%", text(R.id.tvAvSpO2Val))
        assertEquals("${valid.min()}%", text(R.id.tvLowSpO2Val))
        assertEquals("$drops", text(R.id.tvDropsVal))
        // 4 drops over 4000 s give 3.6 per hour.
        assertEquals(String.format(Locale.ROOT, "%.1f", drops / (seconds / 3600.0)), text(R.id.tvOdiVal))
        val prs = pr.filter { it != 0xFFFF }
        // The average pulse uses integer division over the 999 valid values.
        assertEquals("${prs.sum() / prs.size}", text(R.id.tvPRVal))
        val chart = detail.findViewById<Spo2HrChart>(R.id.chartSpo2)
        assertTrue("the SpO2 chart holds the valid samples", O2Ring.idleUntil {
            // The first data set must hold exactly the valid SpO2 values, in order and without the
            // 0xFF sample.
            chart.lineData.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).`val`.toInt() } } == valid
        })

        detail.findViewById<android.view.View>(R.id.btnHelp).performClick()
        val help = shadowOf(detail).nextStartedActivity
        assertEquals(SleepHelpActivity::class.java.name, help.component?.className)
        O2Ring.open(SleepHelpActivity::class.java, help)
    }
}
