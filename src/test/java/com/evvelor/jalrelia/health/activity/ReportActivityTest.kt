/*
 * Sends stored oximeter and ECG records up and brings reports back down through the app's own
 * WorkManager jobs. Records are written to the local Room database, along with the ECG file on
 * disk, and the upload workers send them to the local server. DownloadWorker then stores the
 * weekly reports the server returns. openFromList then opens each report from ReportActivity and
 * checks its detail screen and its read flag.
 */
package com.evvelor.jalrelia.health.activity

import androidx.work.WorkManager
import com.evvelor.baselib.net.work.DownloadWorker
import com.evvelor.baselib.net.work.UploadBoWorker
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.common.util.DirUtils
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
import org.robolectric.android.controller.ActivityController
import server.LocalServer
import java.io.File

/** F3/F4: a past week's oximeter and ECG records, uploaded by the app's sync, come back through DownloadWorker as that week's sleep and ECG reports; the health reports list shows them and opens their details. */
@RunWith(AppTestRunner::class)
class ReportActivityTest {
    private val server = LocalServer()

    @After
    fun tearDown() = HealthKit.signOut(server)

    /** The health reports list, once it shows report [id] of [kind] (1 sleep, 2 ECG); a tap on its row opens [detail], as the list starts it. */
    private fun <T : android.app.Activity> openFromList(id: Long, kind: Int, detail: Class<T>): Pair<ActivityController<ReportActivity>, ActivityController<T>> {
        // A fresh list each time, so the second call does not reuse the sleep list.
        val list = Robolectric.buildActivity(ReportActivity::class.java).setup()
        val rv = list.get().binding.rv
        assertTrue(idleUntil { (rv.adapter as com.chad.library.adapter.base.BaseNodeAdapter).data.any { (it as? Report)?.id == id } })
        // Checking reportType as well keeps a sleep and an ECG report that share an id apart.
        HistoryKit.tapRow(rv) { (it as? Report)?.let { r -> r.id == id && r.reportType == kind } == true }
        val next = shadowOf(list.get()).nextStartedActivity
        assertEquals(detail.name, next.component!!.className)
        return list to Robolectric.buildActivity(detail, next).setup()
    }

    @Test
    fun uploadedRecordsComeBackAsWeeklyReports() {
        HealthKit.signInMember(server)
        val app = RuntimeEnvironment.getApplication()
        // Eight days ago, so the records fall in a past week.
        val night = System.currentTimeMillis() - 8 * 86_400_000L
        // The ECG recording file the upload reads: 64 bytes with values 0 to 63. It goes under
        // device folder 85 and is named after the record's fileName plus ".dat".
        File(DirUtils.mDir, "85/host").apply { mkdirs() }.resolve("20240305211000.dat").writeBytes(ByteArray(64) { it.toByte() })
        runBlocking {
            // lowestSpo2 86 is what the sleep report later shows as the week's lowest oxygen.
            db.bloodOxyDataDao().insert(BloodOxyData(userId = USER, memberId = "5", fileName = "20240305210000", measureTime = night, averageSpo2 = 95, lowestSpo2 = 86, averagePr = 60))
            db.ecgDataDao().insert(EcgData(userId = USER, memberId = "5", fileName = "20240305211000", measureTime = night, deviceType = 85, deviceSn = "SN85", hr = 72))
        }
        // The oximeter upload goes through WorkManager; the ECG upload is started with run.
        WorkManager.getInstance(app).enqueue(UploadBoWorker.getUploadBoWorker(USER)); UploadECGWorker.run(app, USER)
        // One stored oxygen record plus one stored ECG record means both uploads have reached the
        // server.
        assertTrue(idleUntil { server.stored("oxygen", USER).size + server.stored("ecg", USER).size == 2 })
        // The download is only queued after both uploads are stored.
        WorkManager.getInstance(app).enqueue(DownloadWorker.getDownloadWorker(USER))
        // Queries both tables again on every call; USER must parse as an Int.
        val reports = { runBlocking { db.reportDataDao().getAllSleepReportData(USER.toInt()) to db.ecgReportDataDao().getAllEcgReportData(USER.toInt()) } }
        assertTrue("reports downloaded", idleUntil { reports().let { it.first.isNotEmpty() && it.second.isNotEmpty() } })
        // single() requires exactly one sleep report.
        val (sleepList, sleep) = openFromList(reports().first.single().id, 1, SleepReportDetailActivity::class.java)
        assertTrue(idleUntil { sleep.get().binding.tvLowestOxygenWeek.text.toString() == "86%" })
        // Opening the detail marks the report as read in the database.
        assertTrue(idleUntil { runBlocking { db.reportDataDao().querySleepReport(reports().first.single().id) }.isRead == true })
        // Closes the sleep screens before the ECG list opens, so only one list is alive.
        sleep.pause().stop().destroy(); sleepList.pause().stop().destroy()
        val (ecgList, ecg) = openFromList(reports().second.single().id, 2, EcgReportDetailActivity::class.java)
        // One ECG record was uploaded, so the week counts one measurement.
        assertTrue(idleUntil { ecg.get().binding.tvTimesEcgMeasurements.text.toString() == "1" })
        assertTrue(idleUntil { runBlocking { db.ecgReportDataDao().queryEcgReport(reports().second.single().id) }?.isRead == true })
        ecg.pause().stop().destroy(); ecgList.pause().stop().destroy()
    }
}
