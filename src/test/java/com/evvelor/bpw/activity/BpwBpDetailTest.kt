/*
 * Checks BpwBpDetailActivity on a stored BP2 Wi-Fi record, opened by file name. It checks the
 * values shown, including pulse pressure. It then types a note in the NoteDialog opened from the
 * note section and checks the note on screen and on the stored row. The teardown deletes the
 * record by id and stops Koin.
 */
package com.evvelor.bpw.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K6: a BP2 Wi-Fi record opened from the BP list shows its values; a note typed in its note dialog is stored on it. */
@RunWith(AppTestRunner::class)
class BpwBpDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Deletes only record 41; the 41L literal matches the long id field.
        BpApplication.bpRealm.executeTransaction { it.where(BpwBpResult::class.java).equalTo("id", 41L).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    @Test
    fun noteIsStoredOnTheRecord() {
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BpwBpResult().apply { id = 41; deviceSn = "2301W0001"; fileName = "20231114221320"; time = 1_700_000_000L
                sys = 138; dia = 91; pr = 77; mean = 107 })
        }
        // as BpwHistoryFragment opens a tapped record
        val intent = Intent(app, BpwBpDetailActivity::class.java).putExtra(BpwBpDetailActivity.bpDetailKey, "20231114221320")
        val detail = Robolectric.buildActivity(BpwBpDetailActivity::class.java, intent).setup().visible().get()
        // Pulse pressure 47 is 138 - 91; mean is taken as stored (107).
        assertEquals(listOf("138", "91", "77", "107", "47"), listOf(R.id.bp_item_val_sys, R.id.bp_item_val_dia, R.id.bp_item_val_pr,
            R.id.bp_item_map_val, R.id.bp_item_pp_val).map { detail.findViewById<TextView>(it).text.toString() })

        // The note section opens a dialog fragment tagged "NoteDialog".
        detail.findViewById<android.view.View>(R.id.bp_item_note_section).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the dialog's view has not been created.
        val dialog = detail.supportFragmentManager.findFragmentByTag("NoteDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.note_text_input).setText("left arm")
        // No confirm is pressed: after idling, the text must already be on screen and stored.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("left arm", detail.findViewById<TextView>(R.id.bp_item_note).text.toString())
        assertEquals("left arm", BpApplication.bpRealm.where(BpwBpResult::class.java).equalTo("id", 41L).findFirst()!!.note)
    }
}
