/*
 * Stores a PC-100 device, opens the home, and opens the interval screen twice through the same
 * settings row. On the first pass it checks that row 0 is marked, picks row 3, waits for the
 * screen to finish and reads the stored preference. On the second pass it checks that the mark has
 * moved from row 0 to row 3. The @After method resets the preference to 0, removes the sticky
 * PcTimeSetterEvent and stops Koin, so neither the pick nor the event carries into other tests.
 */
package com.evvelor.lib.pc100.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.pc100.eventbus.PcTimeSetterEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K20: the PC-100 home's settings open the measuring interval; the row picked is the one the home stores and marks next time. */
@RunWith(AppTestRunner::class)
class PcIntervalTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        EventBus.getDefault().removeStickyEvent(PcTimeSetterEvent::class.java)
        BasePrefUtils.savePreferences(app, "CURRENT_PC_MEASURE_INTERVAL", 0)
        GlobalData.deviceName = null
        org.koin.core.context.stopKoin()
    }

    /**
     * Runs the main looper and checks done up to 200 times, sleeping 25 ms after each miss, for
     * about 5 s of sleep in all. An exception thrown by done counts as not yet done, and any
     * returns true at the first success.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { if (!it) Thread.sleep(25) }
    }

    /**
     * Each call reads home's next started activity, so it has to follow the one click made here.
     */
    private fun openInterval(home: HomeActivity): IntervalSettingsActivity {
        home.settingsFragment.root.findViewById<View>(R.id.rl_container_measure_interval).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(IntervalSettingsActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(IntervalSettingsActivity::class.java, opened).setup().visible().get()
    }

    private fun row(screen: IntervalSettingsActivity, i: Int): View {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_measure_time_values)
        rv.scrollToPosition(i) // each row is as tall as the list, so further rows come by scrolling
        idleUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun pickedIntervalIsStoredAndMarked() {
        // The global device name and the stored device use the same string.
        GlobalData.deviceName = "PC-100:0042"
        OxySmartApplication.oxySmartRealm.executeTransaction { it.copyToRealmOrUpdate(OxySmartDevice().apply { name = "PC-100:0042" }) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()

        val first = openInterval(home)
        assertEquals(View.VISIBLE, row(first, 0).findViewById<View>(R.id.rb_device).visibility)
        // the home counts 1, 2 and 3 as 5, 10 and 30 minutes (HomeActivity.setAutoTimer), 0 as off
        assertEquals("30 min", row(first, 3).findViewById<TextView>(R.id.ctv_device).text.toString())
        // The click picks row 3, and the preference is then expected to hold 3.
        row(first, 3).findViewById<View>(R.id.rl_oxy_device_item).performClick()
        assertTrue("closed after picking", idleUntil { first.isFinishing })
        assertEquals(3, BasePrefUtils.readIntPreferences(app, "CURRENT_PC_MEASURE_INTERVAL"))

        val again = openInterval(home)
        // INVISIBLE rather than GONE, so the unmarked row's radio still takes up its space.
        assertEquals(View.INVISIBLE, row(again, 0).findViewById<View>(R.id.rb_device).visibility)
        assertEquals(View.VISIBLE, row(again, 3).findViewById<View>(R.id.rb_device).visibility)
    }
}
