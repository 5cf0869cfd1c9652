/*
 * Opens an OxySmart record's detail screen by id and checks what it shows. One test stores a
 * record with a 0 sample and checks the extremes, then saves a note through the dialog and finds
 * it on the screen and in Realm. The other opens an id with no record. stop() deletes only record
 * 77, so neither test sees the other's record.
 */
package com.evvelor.lib.oxysmart.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.objs.realm.OxySmartData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K19: an OxySmart record opened from the history shows its SpO2 extremes (a 0 sample ignored for the lowest); a note given in the note dialog is stored on it. */
@RunWith(AppTestRunner::class)
class DetailNoteTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        OxySmartApplication.oxySmartRealm.executeTransaction { it.where(OxySmartData::class.java).equalTo("id", 77L).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /**
     * Repeats up to 200 rounds: it idles the main looper and runs done, treating an exception as
     * false. It sleeps 25 ms after each miss, so at most 200 × 25 = 5000 ms of sleep. any stops at
     * the first success.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun noteIsStoredOnTheRecord() {
        OxySmartApplication.oxySmartRealm.executeTransaction {
            // The values are 95, 97, 0, 93 and 96. The highest is 97; with the 0 skipped, the
            // lowest is 93, not 0.
            it.copyToRealmOrUpdate(OxySmartData().apply { id = 77L; spo2Array = byteArrayOf(95, 97, 0, 93, 96); status = 2 })
        }
        // as HistoryFragment opens a tapped record
        val intent = Intent(app, DetailActivity::class.java).putExtra("id", 77L)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().visible().get()
        assertEquals(listOf("97%", "93%"), listOf(R.id.tv_highest_spo2_val, R.id.tv_lowest_spo2_val)
            .map { detail.findViewById<TextView>(it).text.toString() })

        detail.findViewById<View>(R.id.btn_command).performClick()
        // This idles so the note dialog is attached before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        // !! and requireView() fail fast if the dialog is missing or has no view yet.
        val dialog = detail.supportFragmentManager.findFragmentByTag("commandDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.mCommand).setText("woke at 3")
        dialog.findViewById<View>(R.id.btn_ok).performClick()

        // The note reaches the screen after the click, so the test polls instead of reading at
        // once.
        assertTrue("note shown", idleUntil { detail.findViewById<TextView>(R.id.tv_note_val).text.toString() == "woke at 3" })
        // The note is read from Realm again, so this checks the stored record, not just the label.
        assertEquals("woke at 3", OxySmartApplication.oxySmartRealm.where(OxySmartData::class.java).equalTo("id", 77L).findFirst()!!.note)
    }

    @Test
    fun recordGoneOpensEmpty() {
        // the tapped record was deleted before the screen opened
        val intent = Intent(app, DetailActivity::class.java).putExtra("id", 77L)
        // No record 77 exists here, because stop() deletes it after the other test.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<View>(R.id.btn_search).performClick()
        // With no record, the note label stays empty after the tap.
        assertEquals("", detail.findViewById<TextView>(R.id.tv_note_val).text.toString())
    }
}
