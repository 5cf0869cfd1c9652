package com.evvelor.lib.vbeat.activity

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.evvelor.baselib.view.ECGAnalyzeView
import com.evvelor.lib.duoek.R
import com.evvelor.lib.duoek.model.DuoEKLibraryModule
import com.evvelor.lib.vbeat.model.VbEcgAnalysis
import com.evvelor.lib.vbeat.model.VbEcgItemResult
import com.evvelor.lib.vbeat.model.VbEcgRecord
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner
import java.time.Duration
import java.util.GregorianCalendar

/** K21: a VBeat ECG record opened from the history shows each minute's time and average HR from the record; its analysis screen draws that minute's wave. */
@RunWith(AppTestRunner::class)
class VbEcgDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getInstance(RealmConfiguration.Builder().name("duoek.realm").modules(DuoEKLibraryModule()).build())

    @After
    fun stop() {
        realm.executeTransaction {
            it.where(VbEcgRecord::class.java).equalTo("id", 5601L).findFirst()?.analysis?.let { a ->
                it.where(VbEcgItemResult::class.java).equalTo("analysisId", a.id).findAll().deleteAllFromRealm(); a.deleteFromRealm() }
            it.where(VbEcgRecord::class.java).equalTo("id", 5601L).findAll().deleteAllFromRealm()
        }
        org.koin.core.context.stopKoin()
    }

    /** The detail shows the first minute a second after its record is read (a delayed post), so the clock moves on too. */
    private fun idleUntil(done: () -> Boolean) =
        (1..400).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done().also { if (!it) Thread.sleep(25) } }

    @Test
    fun minuteAndAnalysisAreShown() {
        // 150 s downloaded: 125 samples/s of 2-byte wave, 2 HR bytes/s (minute 1: 70 then 90, minute 2: 100, last 30 s: 110)
        val wave = ByteArray(150 * 250).also { w -> for (i in 0 until w.size / 2) { val v = (400 * Math.sin(i / 10.0)).toInt(); w[2 * i] = v.toByte(); w[2 * i + 1] = (v shr 8).toByte() } }
        val hr = (List(60) { 70 } + List(60) { 90 } + List(120) { 100 } + List(60) { 110 }).map { it.toByte() }.toByteArray()
        realm.executeTransaction {
            it.copyToRealmOrUpdate(VbEcgRecord().apply { id = 5601L; startTime = GregorianCalendar(2024, 2, 12, 7, 30, 0).time; waveData = wave; hrData = hr; setRecordingTimeLength() })
        }
        // as the history list opens a tapped ECG record
        val detail = Robolectric.buildActivity(VBEcgDetailActivity::class.java, Intent(app, VBEcgDetailActivity::class.java).putExtra("record_id", 5601L)).setup().visible().get()
        val text = { id: Int -> detail.findViewById<TextView>(id).text.toString() }
        idleUntil { text(R.id.tv_analysis_orderNo).isNotEmpty() }
        assertEquals(listOf("Tue, Mar 12", "07:30:00 - 07:31:00", detail.getString(R.string.duoek_vb_ecg_detail_avg_hr_label) + "80", "1/3"),
            listOf(R.id.toolbar_title, R.id.tv_analysis_time, R.id.tv_analysis_avg_hr, R.id.tv_analysis_orderNo).map(text))

        detail.findViewById<android.view.View>(R.id.iv_btn_ecg_analyze).performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(ECGAnalyze::class.java.name, next.component!!.className)
        val analyze = Robolectric.buildActivity(ECGAnalyze::class.java, next).setup().visible().get()
        analyze.onWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        // the first minute's 7500 filtered samples, 2 px each
        val wave1 = analyze.findViewById<LinearLayout>(R.id.ECGAnalyzeLinearChart).getChildAt(0) as ECGAnalyzeView
        assertEquals(15000, wave1.length)
        assertEquals(15000 - analyze.windowManager.defaultDisplay.width + 100, analyze.findViewById<SeekBar>(R.id.ECGAnalyzeSeekBar).max)
    }
}
