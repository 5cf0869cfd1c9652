/*
 * Exercises the AOJ-20A history list on the module's home screen. Each test first stores two
 * temperature records, ids 0 and 1, and waits for both rows to appear. The swipe test opens the
 * newest row's menu and confirms the delete dialog. It then expects one row and one Realm record,
 * both for 36.8. The other two tests open the remark screen with a synthetic tap on the newest
 * row. They save either a note or a user name by pressing back. The test then checks that the row
 * or the Realm record carries what was typed.
 */
package com.evvelor.lib.aoj20a.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.evvelor.lib.aoj20a.activity.HomeActivity
import com.evvelor.lib.aoj20a.activity.RemarkActivity
import com.evvelor.lib.aoj20a.objs.realm.AojNote
import com.evvelor.lib.aoj20a.objs.realm.AojTemp
import com.evvelor.lib.aoj20a.objs.realm.AojUser
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner
import java.util.Date

/** K9: the AOJ-20A history: a record swiped and deleted is gone; a tapped record opens its note, and the note saved there shows on it. */
@RunWith(AppTestRunner::class)
class HistoryFragmentTest {
    /**
     * A getter reads the application's Realm each time, rather than holding it from construction.
     */
    private val realm get() = OxySmartApplication.oxySmartRealm

    @After
    fun stop() {
        // Temperatures, notes and users live in one shared Realm, so all three are emptied after
        // each test, together with Koin.
        realm.executeTransaction { it.where(AojTemp::class.java).findAll().deleteAllFromRealm(); it.where(AojNote::class.java).findAll().deleteAllFromRealm(); it.where(AojUser::class.java).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /**
     * Polls up to 200 times. Each round idles the main looper, counts an exception from done as
     * not done, and sleeps 25 ms; it returns whether done ever held.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    /** The module's home on its history, holding two readings the thermometer sent (36.8 then 38.1 ℃). */
    private fun history(): Pair<HomeActivity, RecyclerView> {
        // The readings are one minute apart and id 1 is the later one, so 38.1 sorts first.
        // fahDegree follows F = C × 1.8 + 32, for example 36.8 gives 98.24.
        realm.executeTransaction { r ->
            listOf(36.8f, 38.1f).forEachIndexed { i, c ->
                r.copyToRealmOrUpdate(AojTemp().apply { id = i.toLong(); date = Date(1767000000000 + i * 60000L); celDegree = c; fahDegree = c * 1.8f + 32 })
            }
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        val list = home.findViewById<RecyclerView>(R.id.aoj_history_list)
        assertTrue(idleUntil { list.childCount == 2 })
        return home to list
    }

    @Test
    fun swipedRecordIsDeleted() {
        val (home, list) = history()
        val row = list.getChildAt(0) as SwipeLayout // the newest, 38.1
        // Passing false opens the swipe menu without animation, so the menu can be clicked right
        // away.
        row.open(false) // swiped left: its menu shows
        row.findViewById<View>(R.id.oxys_list_menu).performClick()
        var confirm: View? = null
        // confirm is set inside the polled lambda, because the PiClickDialog fragment and its view
        // appear only after the looper runs.
        assertTrue(idleUntil { confirm = home.supportFragmentManager.findFragmentByTag("PiClickDialog")?.view?.findViewById(R.id.tv_del_rec_btn_confirm); confirm != null })
        confirm!!.performClick()
        assertTrue(idleUntil { list.childCount == 1 })
        // Only id 0 remains, so the delete removed the Realm record as well as the row.
        assertEquals(listOf(0L), realm.where(AojTemp::class.java).findAll().map { it.id })
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.aoj_history_item_temp).text.startsWith("36.8"))
    }

    @Test
    fun tappedRecordOpensItsNote() {
        val (home, list) = history()
        val remark = remarkOfNewest(home, list)
        remark.findViewById<View>(R.id.ll_temp_remark_tab_note).performClick()
        // Type 1 is the note tab here, as opposed to the user tab the screen opens on.
        assertTrue(idleUntil { remark.currentRemarkType == 1.toByte() })
        remark.findViewById<EditText>(R.id.et_remark_content).setText("after a bath")
        remark.onBackPressed()
        assertTrue(idleUntil { remark.isFinishing })
        // Pressing back saves the remark; the newest row then shows the note once the list is
        // refreshed.
        assertTrue(idleUntil { list.getChildAt(0).findViewById<TextView>(R.id.aoj_history_item_note).text.toString() == "after a bath" })
    }

    /** The remark screen as a tap on the newest record (id 1) opens it. */
    private fun remarkOfNewest(home: HomeActivity, list: RecyclerView): RemarkActivity {
        val row = list.getChildAt(0)
        // A down and an up event at the same point, 50 ms apart, form a tap that goes through the
        // row's own touch handling.
        val t = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20f, 10f, 0))
        var next: android.content.Intent? = null
        assertTrue(idleUntil { next = shadowOf(home).nextStartedActivity; next != null })
        assertEquals(RemarkActivity::class.java.name, next!!.component!!.className)
        // -1 is the fallback, so a missing extra fails the check. The newest row must carry id 1.
        assertEquals(1L, next!!.getLongExtra("id", -1))
        return Robolectric.buildActivity(RemarkActivity::class.java, next).setup().visible().get()
    }

    @Test
    fun nameTypedThenItsTabTappedAgainIsSavedAsTheUser() {
        val (home, list) = history()
        val remark = remarkOfNewest(home, list) // opens on the name tab
        remark.findViewById<EditText>(R.id.et_remark_content).setText("Anna")
        // Tapping the tab that is already shown is what makes the typed text count as the user's
        // name.
        remark.findViewById<View>(R.id.ll_temp_remark_tab_user).performClick() // the tab already shown
        shadowOf(Looper.getMainLooper()).idle()
        remark.onBackPressed()
        assertTrue(idleUntil { remark.isFinishing })
        val record = realm.where(AojTemp::class.java).equalTo("id", 1L).findFirst()!!
        // The typed name must not also be stored as the note, so the note stays an empty string.
        assertEquals("note", "", record.note)
        assertEquals("user", "Anna", record.user?.name)
    }
}
