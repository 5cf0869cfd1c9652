/*
 * Checks the quick tick on the health tab's reminder list. A weigh reminder is created on the
 * server, the tab loads it into TaskListAdapter, and the list is laid out by hand so its first row
 * has a view holder to click. Ticking opens the weight entry and marks the reminder done.
 * Unticking one that was done today makes it due again, both in the list and on the server.
 */
package com.evvelor.jalrelia.health

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.health.adapter.TaskListAdapter
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.history.weight.WeightAddDataActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** F8: ticking off today's "weigh yourself" reminder on the health tab marks it done and opens the weight entry. */
@RunWith(AppTestRunner::class)
class QuickAddTest {
    /**
     * Each test gets its own server, which stop() signs out of afterwards.
     */
    private val server = LocalServer()

    @After
    fun stop() = HealthKit.signOut(server)

    @Test
    fun tickingTheWeighReminderOpensWeightEntry() {
        HealthKit.signInMember(server)
        HealthKit.createWeighTask(server)
        val (home, health) = HealthKit.openHealthTab()
        val list = health.requireView().findViewById<RecyclerView>(R.id.rvReminder)
        val adapter = list.adapter as TaskListAdapter
        // Waits for the reminder with a non-zero id, meaning the server's copy has reached the
        // list.
        assertTrue("today's reminder", idleUntil { adapter.data.any { it.taskName == "Weigh yourself" && it.id != 0 } })
        // Without a measure and layout pass the list creates no view holders, so the row lookup
        // would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb).performClick()

        // The entry screen is started directly from the tick, before the done state arrives.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(WeightAddDataActivity::class.java.name, next.component!!.className)
        // The weight entry is opened with this device type.
        assertEquals(41, next.getIntExtra("deviceType", 0))
        // single() also checks that the tick did not add a second row.
        assertTrue("done", idleUntil { adapter.data.single().completedFlag == 1 })
        // Starting the entry screen from the intent checks that its extras are enough to set it
        // up.
        Robolectric.buildActivity(WeightAddDataActivity::class.java, next).setup()
    }

    @Test // a reminder ticked earlier today, unticked: the day shows it due again, and so does the cloud
    fun untickingCancelsTheClockIn() {
        HealthKit.signInMember(server)
        HealthKit.createWeighTask(server)
        // The reminder is already completed on the server before the tab loads.
        HealthKit.clockInToday(server)
        val (_, health) = HealthKit.openHealthTab()
        val list = health.requireView().findViewById<RecyclerView>(R.id.rvReminder)
        val adapter = list.adapter as TaskListAdapter
        assertTrue("done today", idleUntil { adapter.data.singleOrNull()?.completedFlag == 1 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb).performClick()
        assertTrue("due again", idleUntil { adapter.data.single().completedFlag == 0 })
        // The server's list for today holds just this reminder, now with completedFlag 0.
        assertEquals(0, HealthKit.today(server).single().asJsonObject["completedFlag"].asInt)
    }
}
