/*
 * Covers the reminder flows that start from the health tab. Tests add a reminder from
 * AddTaskListActivity through EditTaskActivity, end one from MyTaskActivity, and change weekdays
 * and text or delete through TaskDetailActivity. Each screen is started from the intent the
 * previous one produced, and lists are laid out by hand with row() before their rows are clicked.
 * Results are checked both in the UI and against the local server's task lists.
 */
package com.evvelor.jalrelia.health.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.health.HealthKit
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.TaskData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/** F2: a member adds a reminder from the health tab (pick a kind, keep the proposed days and time, save) and finds it under My reminders. */
@RunWith(AppTestRunner::class)
class TaskTest {
    private val server = LocalServer()

    @After
    fun stop() = HealthKit.signOut(server)

    /** Lays the list out from row [pos] and returns that row's view. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Scrolling first makes the row fall inside the laid-out area; 4000 px of height leaves
        // room for the rows around it.
        rv.scrollToPosition(pos); rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun addedReminderIsListed() {
        HealthKit.signInMember(server)
        // Publishes the weigh kind on the server so it shows in the add list.
        HealthKit.publishWeighing(server)
        val (home, health) = HealthKit.openHealthTab()
        health.requireView().findViewById<View>(R.id.addReminder).performClick()
        val add = Robolectric.buildActivity(AddTaskListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val kinds = add.binding.rv
        assertTrue("task kinds", idleUntil { (kinds.adapter?.itemCount ?: 0) > 0 })
        // The row is found by name, since the position of the weigh kind in the list is not fixed.
        row(kinds, (kinds.adapter as AddTaskListActivity.InnerAdapter).data.indexOfFirst { it.name == "Weigh yourself" }).performClick()

        val next = shadowOf(add).nextStartedActivity
        assertEquals(EditTaskActivity::class.java.name, next.component!!.className)
        // The kind is passed to the edit screen as a Parcelable under KEY_TASK_TYPE.
        assertEquals("Weigh yourself", next.extras!!.getParcelable<TaskType>(EditTaskActivity.KEY_TASK_TYPE)!!.name)
        val edit = Robolectric.buildActivity(EditTaskActivity::class.java, next).setup().get()
        // Saves the reminder with the proposed days and time left as they are.
        edit.binding.tvRight.performClick()
        // Saving returns the app to home.
        assertTrue("back home", idleUntil { shadowOf(edit).nextStartedActivity?.component?.className == HomeActivity::class.java.name })

        health.requireView().findViewById<View>(R.id.myTask).performClick()
        val mine = Robolectric.buildActivity(MyTaskActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val running = { HistoryKit.views(mine).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rv && it.isShown } }
        // The running list is found by id among the shown views and polled until the new reminder
        // is in it.
        assertTrue("listed", idleUntil { (running()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.any { (it as TaskData).name == "Weigh yourself" } == true })
    }

    @Test // a kind that can't be added twice opens the reminder already set instead, one that another install set after this one stored its reminders
    fun addedKindOpensItsReminder() {
        HealthKit.signInMember(server)
        // Publishes a second kind with id 9.
        server.publishTaskType(9, "Drink water", false, true)
        // A reminder of kind 9 created on the server; its id is kept to look it up locally.
        val stored = HealthKit.createTask(server, 9).toInt()
        val (home, health) = HealthKit.openHealthTab()
        // Once the kind 9 reminder is in the local database, the tab's refresh has finished.
        assertTrue("stored", idleUntil { runBlocking { HistoryKit.db.taskDataDao().queryTaskList(stored) } != null }) // the tab's refresh is done
        // Created after that refresh, so only the server knows this weigh reminder when the add
        // list loads.
        HealthKit.createWeighTask(server)
        health.requireView().findViewById<View>(R.id.addReminder).performClick()
        val add = Robolectric.buildActivity(AddTaskListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val kinds = add.binding.rv
        // Waits until the add list sees from the server that the weigh kind already has a
        // reminder.
        assertTrue(idleUntil { (kinds.adapter as AddTaskListActivity.InnerAdapter).data.any { it.name == "Weigh yourself" && it.hasTask() } })
        row(kinds, (kinds.adapter as AddTaskListActivity.InnerAdapter).data.indexOfFirst { it.name == "Weigh yourself" }).performClick()

        val next = shadowOf(add).nextStartedActivity
        // Because the kind already has a reminder, the detail screen opens instead of the edit
        // screen.
        assertEquals(TaskDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, next).setup().get()
        assertTrue(idleUntil { detail.binding.toolbar.tvTitle.text == "Weigh yourself" })
        // The detail shows the existing reminder's repeat days.
        assertEquals(detail.getString(com.evvelor.common.R.string.every_day), detail.binding.repeat.text.toString())
    }

    @Test // My task: a long press on a running reminder and Confirm end it; it leaves the running list and the cloud lists it as ended
    fun reminderEndedInMyTaskLeavesTheRunningList() {
        HealthKit.signInMember(server)
        val id = HealthKit.createWeighTask(server)
        val (home, health) = HealthKit.openHealthTab()
        health.requireView().findViewById<View>(R.id.myTask).performClick()
        val mine = Robolectric.buildActivity(MyTaskActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val running = { HistoryKit.views(mine).filterIsInstance<RecyclerView>().first { it.id == R.id.rv && it.isShown } }
        val names = { (running().adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as TaskData).name } }
        assertTrue(idleUntil { names() == listOf("Weigh yourself") })
        // A long press on the first running row asks whether to end the reminder.
        row(running(), 0).performLongClick()
        HistoryKit.clickText(mine, mine.getString(com.evvelor.common.R.string.confirm))
        assertTrue("ended", idleUntil { names().isEmpty() })
        // The server's list for state 2 holds only this reminder's id.
        assertEquals(listOf(id), HealthKit.tasks(server, 2).map { it["id"].asLong })
    }

    /** My task → the reminder's row: its detail screen, as the list opens it. */
    private fun openDetail(tab: Pair<HomeActivity, com.evvelor.jalrelia.health.fragment.HealthFragment> = HealthKit.openHealthTab()): Pair<MyTaskActivity, TaskDetailActivity> {
        val (home, health) = tab
        health.requireView().findViewById<View>(R.id.myTask).performClick()
        val mine = Robolectric.buildActivity(MyTaskActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val running = { HistoryKit.views(mine).filterIsInstance<RecyclerView>().first { it.id == R.id.rv && it.isShown } }
        // Waits until the running list has rows, so row 0 exists.
        assertTrue(idleUntil { (running().adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() })
        row(running(), 0).performClick()
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(mine).nextStartedActivity).setup().visible().get()
        // The title shows once the detail has loaded the reminder.
        assertTrue(idleUntil { detail.binding.toolbar.tvTitle.text == "Weigh yourself" })
        return mine to detail
    }

    @Test // add with Mon, Wed and Fri ticked: the cloud and the detail hold them; Edit: the last day can't be unticked, all seven read "Every day"
    fun reminderKeptToSomeDays() {
        HealthKit.signInMember(server)
        HealthKit.publishWeighing(server)
        val tab = HealthKit.openHealthTab()
        tab.second.requireView().findViewById<View>(R.id.addReminder).performClick()
        val add = Robolectric.buildActivity(AddTaskListActivity::class.java, shadowOf(tab.first).nextStartedActivity).setup().get()
        assertTrue(idleUntil { (add.binding.rv.adapter?.itemCount ?: 0) > 0 })
        row(add.binding.rv, 0).performClick()
        val edit = Robolectric.buildActivity(EditTaskActivity::class.java, shadowOf(add).nextStartedActivity).setup().visible().get()
        // Unticking Sunday, Tuesday, Thursday and Saturday from all seven leaves Monday, Wednesday
        // and Friday, and tvRight saves.
        with(edit.binding) { listOf(sunday, tuesday, thursday, saturday).forEach { it.performClick() }; tvRight.performClick() }
        // The weeks string has one digit per day, Sunday first: 0 Sun, 1 Mon, 0 Tue, 1 Wed, 0 Thu,
        // 1 Fri, 0 Sat.
        assertTrue("sent", idleUntil { HealthKit.tasks(server, 1).singleOrNull()?.get("weeks")?.asString == "0101010" })
        val detail = openDetail(tab).second
        assertEquals("Monday,Wednesday,Friday", detail.binding.repeat.text.toString())
        detail.binding.edit.performClick()
        val change = Robolectric.buildActivity(EditTaskActivity::class.java, shadowOf(detail).nextStartedActivity).setup().visible().get()
        with(change.binding) {
            // Unticking all three tries to leave no day at all; the last click, on Friday, is
            // refused.
            listOf(monday, wednesday, friday).forEach { it.performClick() }
            val refused = change.getString(com.evvelor.common.R.string.at_least_one_day)
            // Friday stays checked. The refusal text is accepted either as a plain toast or inside
            // a toast's custom view.
            assertTrue(friday.isChecked && idleUntil { ShadowToast.getTextOfLatestToast() == refused || ShadowToast.getLatestToast()?.view?.let(com.evvelor.jalrelia.HomeWithDevice::texts)?.contains(refused) == true })
            // Six clicks bring Monday and Wednesday back and tick the other four; with Friday
            // still checked, all seven are ticked.
            listOf(sunday, monday, tuesday, wednesday, thursday, saturday).forEach { it.performClick() }
            assertEquals("Every day", repeatDetail.text.toString())
        }
    }

    @Test // detail → Edit → a new encouragement → Save → Confirm: the cloud and the reopened detail hold it
    fun editedReminderIsSaved() {
        HealthKit.signInMember(server)
        HealthKit.createWeighTask(server)
        val (mine, detail) = openDetail()
        detail.binding.edit.performClick()
        val edit = Robolectric.buildActivity(EditTaskActivity::class.java, shadowOf(detail).nextStartedActivity).setup().visible().get()
        // Only the encouragement text changes; the days and time stay as they are.
        edit.binding.encourage.setText("Step on it")
        edit.binding.tvRight.performClick()
        // Saving an existing reminder asks for confirmation first.
        HistoryKit.clickText(edit, edit.getString(com.evvelor.common.R.string.confirm))
        assertTrue("saved", idleUntil { HealthKit.tasks(server, 1).single()["encouragement"].asString == "Step on it" })
        // The row is opened again from My task, so the new detail screen loads the saved text.
        row(HistoryKit.views(mine).filterIsInstance<RecyclerView>().first { it.id == R.id.rv && it.isShown }, 0).performClick()
        val again = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        assertTrue(idleUntil { again.binding.encourage.text.toString() == "Step on it" })
    }

    @Test // detail → ⋯ → Delete → Confirm: the screen closes, My task and the cloud no longer list it
    fun deletedReminderIsGone() {
        HealthKit.signInMember(server)
        HealthKit.createWeighTask(server)
        val (mine, detail) = openDetail()
        // Opens the detail screen's menu.
        detail.binding.toolbar.ivRight.performClick()
        val delete = { HistoryKit.views(detail).last { it is TextView && it.text.toString() == detail.getString(com.evvelor.common.R.string.delete) && it.isShown } }
        // Climbs from the Delete label to the row view directly under the menu's RecyclerView and
        // clicks that row, since the row handles the tap.
        assertTrue(idleUntil { generateSequence(delete()) { it.parent as? View }.first { it.parent is RecyclerView }.performClick() }) // the menu's row takes the tap
        HistoryKit.clickText(detail, detail.getString(com.evvelor.common.R.string.confirm))
        // Confirming the delete closes the detail screen.
        assertTrue("closed", idleUntil { detail.isFinishing })
        assertTrue(idleUntil { (HistoryKit.views(mine).filterIsInstance<RecyclerView>().first { it.id == R.id.rv && it.isShown }.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isEmpty() })
        // Deleted reminders appear in neither of the server's two lists.
        assertTrue(HealthKit.tasks(server, 1).isEmpty() && HealthKit.tasks(server, 2).isEmpty())
    }
}
