/*
 * Seeds one PC-100 record with a note and opens the remark screen directly, passing the record id
 * as the "id" extra. It checks that the field shows the note, replaces the text, checks the
 * character counter, and leaves through the back view. After waiting for the activity to finish,
 * it reads the note back from Realm. The @After method deletes record 4101 and stops Koin.
 */
package com.evvelor.lib.pc100.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.pc100.objs.realm.PcRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K20: a PC-100 record's remark, opened from the history, shows the stored note; the edited note is stored when leaving by back. */
@RunWith(AppTestRunner::class)
class PcRemarkTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        OxySmartApplication.oxySmartRealm.executeTransaction { it.where(PcRecord::class.java).equalTo("id", 4101L).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /**
     * Runs the main looper and checks done up to 200 times, sleeping 25 ms after each miss. An
     * exception from done counts as false.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { if (!it) Thread.sleep(25) }
    }

    @Test
    fun editedNoteIsStored() {
        GlobalData.deviceName = "PC-100 0042"
        OxySmartApplication.oxySmartRealm.executeTransaction {
            val device = it.copyToRealmOrUpdate(OxySmartDevice().apply { name = "PC-100 0042" })
            it.copyToRealmOrUpdate(PcRecord().apply { id = 4101L; this.device = device; sys = 128; dia = 84; note = "after coffee" })
        }
        // as the history list opens a tapped record
        val remark = Robolectric.buildActivity(RemarkActivity::class.java, Intent(app, RemarkActivity::class.java).putExtra("id", 4101L)).setup().visible().get()
        val text = remark.findViewById<EditText>(R.id.et_remark_content)
        assertEquals("after coffee", text.text.toString())

        // The typed text is 25 characters: two leading spaces, the 22-character note and one
        // trailing space.
        text.setText("  after coffee, left arm ")
        // The counter shows 22, the length without the outer spaces, so it counts the trimmed
        // text.
        assertEquals("22 / 200", remark.findViewById<CheckedTextView>(R.id.tv_remark_content_et_hint).text.toString())
        remark.findViewById<View>(R.id.lin_help_back).performClick()

        // The note is read only after the activity finishes, so the save on back has already run.
        assertTrue("left after saving", idleUntil { remark.isFinishing })
        // The stored note is the trimmed 22-character text, not the 25 characters that were typed.
        assertEquals("after coffee, left arm",
            OxySmartApplication.oxySmartRealm.where(PcRecord::class.java).equalTo("id", 4101L).findFirst()!!.note)
    }
}
