package com.evvelor.jalrelia.health.activity

import android.view.View
import com.evvelor.baselib.net.work.UploadBoWorker
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.health.HealthKit
import com.evvelor.jalrelia.health.HealthKit.USER
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.EcgData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

/** F3/F4: last week's O2 sleep and ECG recordings, uploaded by the app's sync, come back as that week's reports: listed among the health reports, their details open and are marked read. */
@RunWith(AppTestRunner::class)
class ReportActivityTest {
    private val server = LocalServer()

    @After
    fun stop() = HealthKit.signOut(server)

    @Test
    fun lastWeeksRecordingsMakeItsReports() {
        HealthKit.signInMember(server)
        val night = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).atTime(22, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        File(DirUtils.mDir, "85/host").apply { mkdirs() }.let { dir -> (0..1).forEach { dir.resolve("e$it.dat").writeBytes(ByteArray(64)) } }
        runBlocking {
            db.bloodOxyDataDao().insert((0..1).map { BloodOxyData(userId = USER, memberId = "5", fileName = "o$it", measureTime = night + it * 86_400_000L,
                sleepDuration = 27_000, sleepQualityScore = 70 + 10 * it, lowestSpo2 = 88 - 2 * it, o2Score = "${85 - 5 * it}", m4PercentOdi = 3) })
            db.ecgDataDao().insert((0..1).map { EcgData(userId = USER, memberId = "5", fileName = "e$it", measureTime = night + it * 86_400_000L,
                measureDuration = 30, deviceType = 85, deviceSn = "SN85", hr = 64 + 16 * it) })
        }
        val app = RuntimeEnvironment.getApplication()
        UploadBoWorker.run(app, USER); UploadECGWorker.run(app, USER) // as saving each recording starts them
        assertTrue("uploaded", idleUntil { server.stored("oxygen", USER).size == 2 && server.stored("ecg", USER).size == 2 })

        val (home, health) = HealthKit.openHealthTab() // the home screen's sync brings the reports
        assertTrue("reports synced", idleUntil { runBlocking { db.reportDataDao().getAllSleepReportData(USER.toInt()).isNotEmpty() && db.ecgReportDataDao().getAllEcgReportData(USER.toInt()).isNotEmpty() } })
        health.requireView().findViewById<View>(R.id.container_health_report).performClick()
        val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>() // closed at the end: their bus observers would outlive the test
        val list = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { screens += it }.get()
        val rv = list.binding.rv
        val open = { kind: Int ->
            assertTrue(idleUntil { (rv.adapter as com.chad.library.adapter.base.BaseNodeAdapter).data.any { (it as? Report)?.reportType == kind } })
            HistoryKit.tapRow(rv) { (it as? Report)?.reportType == kind }
            shadowOf(list).nextStartedActivity
        }

        val sleep = Robolectric.buildActivity(SleepReportDetailActivity::class.java, open(1)).setup().also { screens += it }.get().binding
        assertTrue(idleUntil { sleep.tvAvgSleepScore.text.toString() == "75" })
        assertEquals(listOf("80", "70", "86%", "85", "80"), listOf(sleep.tvHighestScore, sleep.tvLowestScore, sleep.tvLowestOxygenWeek,
            sleep.tvHighestScoreSpo2, sleep.tvLowestScoreSpo2).map { it.text.toString() })
        assertTrue(idleUntil { runBlocking { db.reportDataDao().getAllSleepReportData(USER.toInt()) }.single().isRead == true })

        val ecg = Robolectric.buildActivity(EcgReportDetailActivity::class.java, open(2)).setup().also { screens += it }.get().binding
        assertTrue(idleUntil { ecg.tvTimesEcgMeasurements.text.toString() == "2" })
        assertEquals(listOf("80", "64", "1"), listOf(ecg.tvMaxValue, ecg.tvMinValue, ecg.tvMinuteAwake).map { it.text.toString() })
        screens.reversed().forEach { it.pause().stop().destroy() }
    }
}
