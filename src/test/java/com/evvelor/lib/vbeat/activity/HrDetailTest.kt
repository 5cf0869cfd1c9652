package com.evvelor.lib.vbeat.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.evvelor.lib.duoek.R
import com.evvelor.lib.duoek.model.DuoEKLibraryModule
import com.evvelor.lib.vbeat.model.VbHrRecord
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K21: a VBeat heart-rate record opened from the history shows its max/average HR and the time spent in each target zone (below 120, 120–170, above). */
@RunWith(AppTestRunner::class)
class HrDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getInstance(RealmConfiguration.Builder().name("duoek.realm").modules(DuoEKLibraryModule()).build())

    @After
    fun stop() {
        realm.executeTransaction { it.where(VbHrRecord::class.java).equalTo("id", 5501L).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /** A downloaded HR file: 10-byte header, (hr, motion, vibration) every 2 s, 20-byte trailer with the recording seconds and the magic. */
    private fun file(vararg zones: Pair<Int, Int>): ByteArray {
        val samples = zones.flatMap { (hr, n) -> List(n) { listOf(hr, 0, 0) }.flatten() }.map { it.toByte() }
        val trailer = ByteArray(20).also { t -> val s = samples.size / 3 * 2; t[0] = s.toByte(); t[1] = (s shr 8).toByte()
            listOf(0x38, 0x6A, 0x59, 0xA5).forEachIndexed { i, b -> t[16 + i] = b.toByte() } }
        return ByteArray(10).also { it[0] = 1 } + samples + trailer
    }

    @Test
    fun zonesAreShown() {
        realm.executeTransaction {
            it.copyToRealmOrUpdate(VbHrRecord().apply { id = 5501L; fileName = "20240312073000"; parse(file(100 to 300, 140 to 150, 180 to 50)) })
        }
        // as the history list opens a tapped HR record
        val detail = Robolectric.buildActivity(HRDetailActivity::class.java, Intent(app, HRDetailActivity::class.java).putExtra("record_id", 5501L)).setup().visible().get()
        val text = { id: Int -> detail.findViewById<TextView>(id).text.toString() }
        (1..200).any { shadowOf(Looper.getMainLooper()).idle(); text(R.id.tv_vb_record_avg_hr_val).isNotEmpty().also { if (!it) Thread.sleep(25) } }
        // 300 samples below 120, 150 between 120 and 170, 50 above, 2 s each
        assertEquals(listOf("16m40s", "180/min", "120/min", "10m0s", "5m0s", "1m40s", "Tue, Mar 12"), listOf(R.id.tv_vb_record_recording_time_val, R.id.tv_vb_record_max_hr_val, R.id.tv_vb_record_avg_hr_val, R.id.tv_recording_time_length_condition01, R.id.tv_recording_time_length_condition02, R.id.tv_recording_time_length_condition03, R.id.toolbar_title).map(text))
    }
}
