/*
 * Checks that a ventilator day's detail finds both the trend data and the settings the device sent
 * for that day. The server first receives the device's own upload for serial SN7. The day's
 * record, naming the same serial and day, is then uploaded and inserted into Room. The detail is
 * opened with the record's fileName and serial. The test polls until two settings rows are listed
 * and the pressure chart no longer shows its empty view.
 */
package com.evvelor.jalrelia.history.ventilator

import android.content.Intent
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import testenv.AppTestRunner

/** E37: a therapy day's detail shows the pressure/SpO2 chart and the settings the ventilator uploaded for that day. */
@RunWith(AppTestRunner::class)
class VentilatorDailyDetailTest {
    private val server = LocalServer()
    private val user = "2242"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun dailyDetailShowsTheDaysChartAndSettings() {
        HistoryKit.signIn(server, user)
        // Integer division then multiplication by 86_400_000 drops the time of day in UTC;
        // subtracting one more day gives yesterday's UTC midnight.
        val day = System.currentTimeMillis() / 86_400_000 * 86_400_000 - 86_400_000
        // the ventilator's own upload: an hour's trend, a point a second (pressure 8.0 cmH2O, SpO2 96), in CPAP at 8.0
        val para = ByteArray(10 + 3600 * 40).also { b -> for (i in 0 until 3600) { b[10 + i * 40] = 80; b[10 + i * 40 + 18] = 96 } }
        // Sent for serial SN7, starting one hour into the day, with 3_600 points and the settings
        // JSON.
        server.ventilatorUpload("SN7", day + 3_600_000, 3600, para, """{"ventilation_mode":0,"cpap_pressure":8.0}""")
        // The daily record names the same serial and day, so the detail can match it to the trend
        // upload above.
        val id = HistoryKit.upload(server, "/ventilatorDailyData/upload", "ventilator", user, "v0", """"deviceSn":"SN7","deviceType":107,"measureTime":$day,"recordingTime":3600""")
        runBlocking { db.ventilatorDao().insert(listOf(VentilatorStatisticsDailyData(serviceId = id, isUploaded = true, userId = user, memberId = "5",
            fileName = "v0", deviceSn = "SN7", deviceType = 107, usageDate = day, measureTime = day, recordingTime = 3600))) }

        // The detail is told the record's fileName in "data" and the serial in "data_1".
        val intent = Intent(RuntimeEnvironment.getApplication(), VentilatorDailyDetailActivity::class.java).putExtra("data", "v0").putExtra("data_1", "SN7")
        val detail = Robolectric.buildActivity(VentilatorDailyDetailActivity::class.java, intent).setup()
        val b = detail.get().binding
        assertTrue(idleUntil { b.rcvSetting.adapter?.itemCount == 2 }) // the mode and its pressure
        // The chart leaves its empty view only once the day's trend points have loaded.
        assertTrue(idleUntil { !b.wave.pressureChart.showEmptyView() })
        detail.pause().stop().destroy()
    }
}
