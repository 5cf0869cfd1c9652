/*
 * Stores a device-type-55 oxygen record and writes its raw sample file where the detail screen
 * reads it. It opens the detail screen and waits until the record holds ten samples. It then goes
 * through share, CSV and confirm, and reads the CSV named by the chooser's wrapped stream Uri from
 * the external app cache. It checks the row count and the first and last SpO2 and pulse values.
 * The raw file is deleted at the end, since signing out only empties Room.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.content.Intent
import android.net.Uri
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.click
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BloodOxyData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import server.LocalServer
import java.io.File

/** E10: an oxygen record shared as CSV writes one row per sample of its raw file (time, SpO2, pulse) and hands the file to the chooser. */
@RunWith(AppTestRunner::class)
class BoShareCsvTest {
    private val server = LocalServer()
    private val user = "2210"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun csvHoldsTheSamples() {
        HistoryKit.signIn(server, user)
        // Without mounted external storage the external app cache path would not resolve.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED) // the CSV goes to the app's external cache
        val bo = BloodOxyData(userId = user, memberId = "5", fileName = "o-csv", deviceType = 55, measureTime = 1_700_000_000_000L,
            measureDuration = 40, averageSpo2 = 96, averagePr = 64, maxSpo2 = 98, isUploaded = true)
        runBlocking { db.bloodOxyDataDao().insert(listOf(bo)) }
        // the recorder's raw file: 6-byte records (SpO2, pulse, …), 10 samples
        val raw = File(DirUtils.mDir + "/55/host//o-csv.dat").apply { parentFile!!.mkdirs() }
        // 60 bytes are ten 6-byte samples. For byte i, sample k = i / 6: byte 0 of a sample is 94
        // + k % 5, byte 1 is 60 + k, and the rest are 0. So sample 0 is (94, 60) and sample 9 is
        // (98, 69).
        raw.writeBytes(ByteArray(60) { i -> when (i % 6) { 0 -> (94 + i / 6 % 5).toByte(); 1 -> (60 + i / 6).toByte(); else -> 0 } })

        val intent = Intent(RuntimeEnvironment.getApplication(), BoDetailActivity::class.java).putExtra("data", bo)
        val detail = Robolectric.buildActivity(BoDetailActivity::class.java, intent).setup()
        val screen = detail.get()
        // Waiting for sp02List to reach 10 ensures the raw file is parsed before sharing starts.
        assertTrue(idleUntil { screen.bo?.sp02List?.size == 10 })
        click(screen, R.id.iv_share)
        click(screen, R.id.ctl_csv)
        click(screen, R.id.dialog_tv_btn_confirm)
        var shared: Intent? = null
        // The predicate stores the first recorded start in shared and succeeds once one appears.
        assertTrue(idleUntil { shadowOf(screen).nextStartedActivity?.also { shared = it } != null })
        // The chooser wraps the share intent in EXTRA_INTENT. Its EXTRA_STREAM Uri's last segment
        // is taken as the CSV file's name.
        val name = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        // Blank lines are dropped so a trailing newline does not count as a row.
        val csv = File(com.blankj.utilcode.util.PathUtils.getExternalAppCachePath(), name).readLines().filter { it.isNotBlank() }
        assertEquals(11, csv.size) // the header and ten samples
        // Only the last two columns are checked. The first row is sample 0 (94, 60) and the
        // eleventh is sample 9 (98, 69); the time column is not checked.
        assertTrue(csv[1].endsWith(",94,60") && csv[10].endsWith(",98,69"))
        detail.pause().stop().destroy()
        // The raw file lives under DirUtils.mDir, which signing out does not clear.
        raw.delete()
    }
}
