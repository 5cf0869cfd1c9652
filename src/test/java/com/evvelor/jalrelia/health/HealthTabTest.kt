/*
 * Drives the health tab end to end against a local server. Each test signs a member in, opens the
 * tab through HealthKit, polls the UI with idleUntil and signs out again in the After hook. It
 * checks four things: the month popup moving the day strip, the mark under a day with completed
 * reminders, the first-visit guide pages and the renewal popup.
 */
package com.evvelor.jalrelia.health

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** F1: a member sees today's health overview; the month calendar popup moves the week strip to the day picked in it; a new member's first visit shows the guide. */
@RunWith(AppTestRunner::class)
class HealthTabTest {
    /**
     * A fresh local server for each test; every test signs in against it, and stop() signs out of
     * it.
     */
    private val server = LocalServer()

    /**
     * Runs after every test so no signed-in member or running server is carried over to the next
     * test.
     */
    @After
    fun stop() = HealthKit.signOut(server)

    @Test
    fun dayPickedInTheMonthCalendarIsShown() {
        HealthKit.signInMember(server)
        val (home, health) = HealthKit.openHealthTab()
        val tab = health.requireView()
        // Waits until the member's profile has loaded, which shows the tab has finished its first
        // refresh.
        assertTrue(idleUntil { tab.findViewById<TextView>(R.id.tv_name).text == "Ann" })
        // Before any pick, the date label shows today, formatted the same way the tab formats it.
        assertEquals(CalendarUtil.getCurrent().timeInMillis.getCountryDayString(), tab.findViewById<TextView>(R.id.date).text.toString())

        tab.findViewById<View>(R.id.icCalender).performClick()
        // Looks the popup up again on each call and takes the last shown calendar with this id, so
        // the day strip on the tab, which shares the id only if laid out the same, is not picked
        // by mistake.
        val month = { HistoryKit.views(home).filterIsInstance<CalendarView>().lastOrNull { it.id == R.id.calendar_view && it.isShown } }
        assertTrue("calendar popup", idleUntil { month() != null })
        val popup = month()!!
        HistoryKit.click(home, R.id.pre_month)
        // The expected header after one step back. Month 1 rolls back to month 12 of the previous
        // year, and the month has no zero padding (for example "Y/3").
        val last = CalendarUtil.getCurrent().let { if (it.month == 1) "${it.year - 1}/12" else "${it.year}/${it.month - 1}" }
        assertTrue(idleUntil { HistoryKit.views(home).any { it is TextView && it.id == R.id.date && it.text == last } })

        // tap the cell in the second row, fourth column of last month's grid
        val grid = HistoryKit.views(home).filterIsInstance<MonthView>().first { it.parent === popup }
        // The grid has to be laid out before its cells can be located from its size.
        assertTrue(idleUntil { grid.width > 0 })
        // Seven columns, so 3.5 column widths is the middle of the fourth column; a width of 1050
        // px gives x = 525.
        val x = grid.width / 7f * 3.5f
        // Rows are counted as height over 56 dp, then the integer row height times 1.5 is the
        // middle of the second row. With a height of 1344 px at density 3, that is 8 rows of 168
        // px, so y = 252.
        val y = grid.height / (grid.height / (56 * grid.resources.displayMetrics.density)).toInt() * 1.5f
        // A down and an up at the same point make the grid treat it as a tap on that cell.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        // Read at once, because the test compares the strip with whatever day the tap selected,
        // not with a fixed date.
        val picked = popup.selectedCalendar
        // Picking a day closes the popup; the strip is only compared once it is gone.
        assertTrue(idleUntil { !popup.isShown })
        val strip = tab.findViewById<CalendarView>(R.id.calendarView)
        assertEquals(picked, strip.selectedCalendar)
        assertEquals(picked.timeInMillis.getCountryDayString(), tab.findViewById<TextView>(R.id.date).text.toString())
    }

    @Test // the strip marks a day whose reminders were done (today: its dot under the selection circle)
    fun dayWithCompletedTaskIsMarked() {
        HealthKit.signInMember(server)
        HealthKit.createWeighTask(server)
        HealthKit.clockInToday(server)
        val (home, health) = HealthKit.openHealthTab()
        val strip = health.requireView().findViewById<CalendarView>(R.id.calendarView)
        val grid = HistoryKit.views(home).filterIsInstance<MonthView>().first { it.parent === strip }
        val circles = mutableListOf<FloatArray>()
        // Records the centre and radius of every circle the grid draws; other drawing calls go to
        // the plain Canvas.
        val canvas = object : Canvas() { override fun drawCircle(cx: Float, cy: Float, r: Float, p: Paint) { circles += floatArrayOf(cx, cy, r) } }
        assertTrue("today marked", idleUntil {
            // Cleared before each redraw, so circles from an earlier attempt, drawn before the
            // data arrived, are not counted.
            circles.clear(); grid.draw(canvas)
            // Today's selection circle is taken to be the largest circle drawn.
            val today = circles.maxBy { it[2] }
            // The mark is a smaller circle in the same column, below the selection's centre and
            // less than three radii down. For a selection at (100, 50) with r 20, a mark at x 100
            // with y between 50 and 110 qualifies.
            circles.any { it[2] < today[2] && it[0] == today[0] && it[1] > today[1] && it[1] < today[1] + 3 * today[2] }
        })
    }

    @Test // page by page: the report, the care group, adding a reminder, the task list
    fun newMemberIsGuidedThroughTheTab() {
        HealthKit.signInMember(server)
        // Set before the tab opens, because the tab reads this flag when it decides to show the
        // guide.
        sp(HealthKit.USER).edit().putBoolean("first_vip_guide", true).commit() // as joining the membership stored it
        val (home, health) = HealthKit.openHealthTab()
        val text = { id: Int -> home.findViewById<TextView>(id)?.text?.toString() }
        val left = com.evvelor.baselib.R.id.tv_guide_view_left_top_str
        val right = com.evvelor.baselib.R.id.tv_guide_view_right_top_text
        // Each triple is a highlighted view, the guide label that carries the text, and the text
        // expected on that page, in page order.
        listOf(Triple(R.id.container_health_report, left, com.evvelor.common.R.string.view_health_report),
            Triple(R.id.container_care_group, right, com.evvelor.common.R.string.health_guide_2),
            Triple(R.id.addReminder, right, com.evvelor.common.R.string.add_health_tasks),
            Triple(R.id.myTask, right, com.evvelor.common.R.string.health_task_list)).forEachIndexed { page, (highlight, label, phrase) ->
            assertTrue("page ${page + 1}", idleUntil { text(label) == home.getString(phrase) })
            // Tapping over the highlighted view moves the guide to its next page.
            HistoryKit.tapOver(home, health.requireView().findViewById(highlight))
        }
        // The guide is over once the label view is gone, so the lookup returns null.
        assertTrue("guide ends", idleUntil { text(right) == null })
    }

    @Test // a membership that ends within the notice window: the tab asks the member to renew
    fun endingMembershipIsNoticed() {
        HealthKit.signInMember(server)
        // 86,400,000 ms is one day, so the membership ends two days from now.
        val end = System.currentTimeMillis() + 2 * 86_400_000L
        // A 30-day membership on the server whose end falls inside the notice window.
        server.grantMembership(HealthKit.USER, "t-${HealthKit.USER}", end - 30 * 86_400_000L, end)
        // The tab reads the end time from the member's preferences, so it is stored there as well
        // as on the server.
        sp(HealthKit.USER).edit().putString("membership_endTime", end.toString()).commit() // as the sign-in stored it
        val (home, _) = HealthKit.openHealthTab()
        assertTrue(idleUntil { HistoryKit.views(home).any { it is com.evvelor.baselib.xpopup.VipWillExpirePopup && it.isShown } })
    }
}
