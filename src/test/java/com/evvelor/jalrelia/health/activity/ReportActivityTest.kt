package com.evvelor.jalrelia.health.activity

import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.DayErrorEvent
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.ErrorEvent
import com.jalrelia.db.room.ReportData
import com.jalrelia.db.room.SleepScore
import com.jalrelia.db.room.Spo2Odi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer

/** F3/F4: stored ECG and sleep weekly reports are listed among the health reports and open their details, which mark them read. */
@RunWith(AppTestRunner::class)
class ReportActivityTest {
    private val server = LocalServer()
    private val user = "2209"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    /** The health reports list, once it shows report [id]; a tap on its row opens [detail], as the list starts it. */
    private fun <T : android.app.Activity> openFromList(id: Long, detail: Class<T>): Pair<ActivityController<ReportActivity>, ActivityController<T>> {
        val list = Robolectric.buildActivity(ReportActivity::class.java).setup()
        val rv = list.get().binding.rv
        assertTrue(idleUntil { (rv.adapter as com.chad.library.adapter.base.BaseNodeAdapter).data.any { (it as? Report)?.id == id } })
        HistoryKit.tapRow(rv) { (it as? Report)?.id == id }
        val next = shadowOf(list.get()).nextStartedActivity
        assertEquals(detail.name, next.component!!.className)
        return list to Robolectric.buildActivity(detail, next).setup()
    }

    @Test
    fun weeklyEcgReportOpensItsDetail() {
        HistoryKit.signIn(server, user)
        val start = System.currentTimeMillis() - 8 * 86_400_000L
        val report = EcgReportData(id = 77, userId = user.toInt(), memberId = 5, type = 0, startDate = start,
            endDate = start + 7 * 86_400_000L, measureCount = 12, measureDuration = 5_400, maxHr = 131, minHr = 48,
            dayEvents = listOf(DayErrorEvent(start, 2, 60, listOf(ErrorEvent(3, 2)))))
        runBlocking { db.ecgReportDataDao().insert(listOf(report)) }
        val (list, detail) = openFromList(77, EcgReportDetailActivity::class.java)
        val b = detail.get().binding
        assertTrue(idleUntil { b.tvTimesEcgMeasurements.text.toString() == "12" })
        assertEquals(listOf("131", "48", "1", "30"), listOf(b.tvMaxValue, b.tvMinValue, b.tvHourAwake, b.tvMinuteAwake).map { it.text.toString() })
        assertTrue(idleUntil { runBlocking { db.ecgReportDataDao().queryEcgReport(77) }?.isRead == true })
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
    }

    @Test
    fun weeklySleepReportOpensItsDetail() {
        HistoryKit.signIn(server, user)
        val start = System.currentTimeMillis() - 8 * 86_400_000L
        val nights = listOf(start + 86_400_000L, start + 2 * 86_400_000L)
        val report = ReportData(id = 78, userId = user.toInt(), memberId = 5, type = 0, startDate = start, endDate = start + 7 * 86_400_000L,
            minOxygen = 86, averageSleepDuration = "27000",
            sleepScores = nights.mapIndexed { i, d -> SleepScore(d, 27_000, 5_400, 70 + 10 * i, 3f, 0, 0) },
            spo2Odis = nights.mapIndexed { i, d -> Spo2Odi(d, 4, 2 + i, 300, "${80 + 5 * i}", 0, 0) })
        runBlocking { db.reportDataDao().insert(listOf(report)) }
        val (list, detail) = openFromList(78, SleepReportDetailActivity::class.java)
        val b = detail.get().binding
        assertTrue(idleUntil { b.tvAvgSleepScore.text.toString() == "75" })
        assertEquals(listOf("80", "70", "86%", "3", "85", "80"), listOf(b.tvHighestScore, b.tvLowestScore, b.tvLowestOxygenWeek, b.tvDrops4,
            b.tvHighestScoreSpo2, b.tvLowestScoreSpo2).map { it.text.toString() })
        assertTrue(idleUntil { runBlocking { db.reportDataDao().querySleepReport(78) }?.isRead == true })
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
    }
}
