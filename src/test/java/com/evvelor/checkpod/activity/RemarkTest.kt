/*
 * Seeds one app record with a remark and opens the remark screen on its id. It edits the text,
 * presses back, then checks that the stored note and the sticky NoteEvent both carry the new text.
 * Both tests seed the same id with copyToRealmOrUpdate, so a record left by an earlier run is
 * overwritten rather than duplicated. The cleanup removes that record and the sticky event, so
 * neither test sees the other's result.
 */
package com.evvelor.checkpod.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.checkpod.event.NoteEvent
import com.evvelor.ixnedex.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K8: the remark of a Checkme Pod app record: typed on the remark screen, stored on the record when leaving. */
@RunWith(AppTestRunner::class)
class RemarkTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stopping Koin clears the global container, so a later start does not find one already
     * running.
     */
    @After
    fun stop() {
        BaseApplication.PUB_EX_REALM.executeTransaction { it.where(CkPodAppRecord::class.java).equalTo("id", "ck-rec-1").findAll().deleteAllFromRealm() }
        EventBus.getDefault().removeStickyEvent(NoteEvent::class.java)
        org.koin.core.context.stopKoin()
    }

    @Test
    fun remarkIsStoredOnTheRecord() {
        BaseApplication.PUB_EX_REALM.executeTransaction { it.copyToRealmOrUpdate(CkPodAppRecord().apply { id = "ck-rec-1"; note = "after run" }) }

        val remark = Robolectric.buildActivity(RemarkActivity::class.java, Intent(app, RemarkActivity::class.java).putExtra("id", "ck-rec-1"))
            .setup().visible().get()
        val text = remark.findViewById<EditText>(R.id.et_remark_content)
        assertEquals("after run", text.text.toString())
        text.setText("  slept badly ")
        // The counter counts the trimmed text: "slept badly" is 11 characters, not the 14 typed.
        assertEquals("11 / 200", remark.findViewById<TextView>(R.id.tv_remark_content_et_hint).text.toString())
        remark.findViewById<android.view.View>(R.id.lin_help_back).performClick()

        // Idles the main looper up to 200 times, sleeping 25 ms between tries (about 5 s in all),
        // until the screen is finishing; any stops at the first success.
        assertTrue("left after saving", (1..200).any { shadowOf(Looper.getMainLooper()).idle(); remark.isFinishing.also { if (!it) Thread.sleep(25) } })
        assertEquals("slept badly", BaseApplication.PUB_EX_REALM.where(CkPodAppRecord::class.java).equalTo("id", "ck-rec-1").findFirst()!!.note)
        assertEquals("slept badly", EventBus.getDefault().getStickyEvent(NoteEvent::class.java).note)
    }

    @Test
    fun erasedRemarkClearsTheRecord() {
        BaseApplication.PUB_EX_REALM.executeTransaction { it.copyToRealmOrUpdate(CkPodAppRecord().apply { id = "ck-rec-1"; note = "after run" }) }

        val remark = Robolectric.buildActivity(RemarkActivity::class.java, Intent(app, RemarkActivity::class.java).putExtra("id", "ck-rec-1"))
            .setup().visible().get()
        remark.findViewById<EditText>(R.id.et_remark_content).setText("")
        remark.findViewById<android.view.View>(R.id.lin_help_back).performClick()

        assertTrue("left after saving", (1..200).any { shadowOf(Looper.getMainLooper()).idle(); remark.isFinishing.also { if (!it) Thread.sleep(25) } })
        // An emptied field stores an empty note, not null, and the event carries the same empty
        // text.
        assertEquals("", BaseApplication.PUB_EX_REALM.where(CkPodAppRecord::class.java).equalTo("id", "ck-rec-1").findFirst()!!.note)
        assertEquals("", EventBus.getDefault().getStickyEvent(NoteEvent::class.java).note)
    }
}
