/*
 * Checks BpmNoBleDetailActivity on a reading stored in the non-BLE realm. It shows the values and
 * pulse pressure, and a note counter for typed text; leaving with back stores the note trimmed.
 * The local idleUntil polls, because loading and saving finish after the click or back press
 * returns.
 */
package com.evvelor.bpm.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.evvelor.baselib.realm.dto.bp.BpmData
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K7: a BPM B02 reading logged by hand, opened from the history, shows its values; the note typed there is stored on leaving. */
@RunWith(AppTestRunner::class)
class BpmNoBleDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Deletes only the row this test inserts, by its id.
        BpApplication.bpRealmNoBle.executeTransaction { it.where(BpmData::class.java).equalTo("id", "b02-1").findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /**
     * Up to 200 tries. Each one idles the main looper and treats a throwing check as false,
     * sleeping 25 ms after a miss. That gives about 5 s, and it returns true at the first success.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun noteIsStoredOnTheReading() {
        BpApplication.bpRealmNoBle.executeTransaction {
            // copyToRealmOrUpdate replaces any row left with the same id instead of failing on it.
            it.copyToRealmOrUpdate(BpmData().apply { id = "b02-1"; sys = 135; dia = 88; pr = 64 })
        }
        // as HistoryNonBleFragment opens a tapped reading
        val intent = Intent(app, BpmNoBleDetailActivity::class.java).putExtra(BpmDetailActivity.bpmDetailKey, "b02-1")
        val detail = Robolectric.buildActivity(BpmNoBleDetailActivity::class.java, intent).setup().visible().get()
        val bp = detail.findViewById<TextView>(R.id.tv_detail_bpm_bp_value)
        assertTrue("the reading is shown", idleUntil { bp.text.toString() == "135 / 88" })
        // 47 is the pulse pressure, 135 - 88.
        assertEquals(listOf("64", "47"), listOf(R.id.tv_detail_bpm_pr_value, R.id.tv_detail_bpm_pp).map { detail.findViewById<TextView>(it).text.toString() })

        // 14 characters, with a space at each end.
        detail.findViewById<EditText>(R.id.tv_detail_bpm_note).setText(" after coffee ")
        // The counter shows 12, the trimmed length of "after coffee", out of 100.
        assertEquals("12 / 100", detail.findViewById<TextView>(R.id.tv_remark_content_et_hint).text.toString())
        detail.onBackPressed()
        // Back saves first and finishes afterwards, so this waits for the finish.
        assertTrue("left after saving", idleUntil { detail.isFinishing })
        // Stored without the surrounding spaces.
        assertEquals("after coffee", BpApplication.bpRealmNoBle.where(BpmData::class.java).equalTo("id", "b02-1").findFirst()!!.note)
    }
}
