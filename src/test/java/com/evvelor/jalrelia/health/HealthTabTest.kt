package com.evvelor.jalrelia.health

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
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

/** F1: a member sees today's health overview; the month calendar popup moves the week strip to the day picked in it. */
@RunWith(AppTestRunner::class)
class HealthTabTest {
    private val server = LocalServer()

    @After
    fun stop() = HealthKit.signOut(server)

    @Test
    fun dayPickedInTheMonthCalendarIsShown() {
        HealthKit.signInMember(server)
        val (home, health) = HealthKit.openHealthTab()
        val tab = health.requireView()
        assertTrue(idleUntil { tab.findViewById<TextView>(R.id.tv_name).text == "Ann" })
        assertEquals(CalendarUtil.getCurrent().timeInMillis.getCountryDayString(), tab.findViewById<TextView>(R.id.date).text.toString())

        tab.findViewById<View>(R.id.icCalender).performClick()
        val month = { HistoryKit.views(home).filterIsInstance<CalendarView>().lastOrNull { it.id == R.id.calendar_view && it.isShown } }
        assertTrue("calendar popup", idleUntil { month() != null })
        val popup = month()!!
        HistoryKit.click(home, R.id.pre_month)
        val last = CalendarUtil.getCurrent().let { if (it.month == 1) "${it.year - 1}/12" else "${it.year}/${it.month - 1}" }
        assertTrue(idleUntil { HistoryKit.views(home).any { it is TextView && it.id == R.id.date && it.text == last } })

        // tap the cell in the second row, fourth column of last month's grid
        val grid = HistoryKit.views(home).filterIsInstance<MonthView>().first { it.parent === popup }
        assertTrue(idleUntil { grid.width > 0 })
        val x = grid.width / 7f * 3.5f
        val y = grid.height / (grid.height / (56 * grid.resources.displayMetrics.density)).toInt() * 1.5f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        val picked = popup.selectedCalendar
        assertTrue(idleUntil { !popup.isShown })
        val strip = tab.findViewById<CalendarView>(R.id.calendarView)
        assertEquals(picked, strip.selectedCalendar)
        assertEquals(picked.timeInMillis.getCountryDayString(), tab.findViewById<TextView>(R.id.date).text.toString())
    }

    @Test // the strip marks a day whose reminders were done (today: its dot under the selection circle)
    fun dayWithCompletedTaskIsMarked() {
        HealthKit.signInMember(server)
        HealthKit.createTask(server, 8)
        HealthKit.clockInToday(server)
        val (home, health) = HealthKit.openHealthTab()
        val strip = health.requireView().findViewById<CalendarView>(R.id.calendarView)
        val grid = HistoryKit.views(home).filterIsInstance<MonthView>().first { it.parent === strip }
        val circles = mutableListOf<FloatArray>()
        val canvas = object : Canvas() { override fun drawCircle(cx: Float, cy: Float, r: Float, p: Paint) { circles += floatArrayOf(cx, cy, r) } }
        assertTrue("today marked", idleUntil {
            circles.clear(); grid.draw(canvas)
            val today = circles.maxBy { it[2] }
            circles.any { it[2] < today[2] && it[0] == today[0] && it[1] > today[1] && it[1] < today[1] + 3 * today[2] }
        })
    }
}
