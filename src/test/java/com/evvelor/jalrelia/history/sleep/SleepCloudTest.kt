/*
 * Covers three sleep paths that run through background workers and the local server. The first
 * path writes an oximeter's raw night to disk and inserts its blood-oxygen row. It then starts the
 * sleep-creation worker and checks the stages of the resulting record. The other two paths share
 * uploadedNightOnItsReport, which uploads a local night and opens its report. Tag and remark
 * callbacks are then invoked directly and checked on the server. The tag test also wipes Room and
 * downloads again, to show what the server kept. Every wait moves the main looper's clock, and
 * tearDown empties the user's sleep and blood-oxygen rows.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.DownloadWorker
import com.evvelor.baselib.net.work.SleepCreateWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepItem
import com.jalrelia.db.room.SleepTag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer
import testenv.AppTestRunner
import java.io.File
import java.time.Duration
import java.util.Calendar

/** A11/E34: an O2 night becomes a sleep record staged by the server's analysis; tags set and deleted on a night come back so with a fresh download. */
@RunWith(AppTestRunner::class)
class SleepCloudTest {
    private val server = LocalServer()
    private val user = "2241"
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each read runs a fresh Room query for member "5", so polls see what the workers write.
     */
    private val sleeps get() = runBlocking { db.sleepDataDao().getAllSleepData(user, listOf("5")).first() }

    @After
    fun tearDown() {
        // All three tests use the same user and call single() on its nights, so rows are cleared
        // before signing out.
        runBlocking { db.sleepDataDao().deleteByUserId(user); db.bloodOxyDataDao().deleteByUserId(user) }
        HistoryKit.signOut(server)
    }

    /** Workers wait (a delay, an initial delay): idle with the clock moving. */
    private fun idleUntil(done: () -> Boolean) = HistoryKit.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    @Test
    fun anO2NightBecomesASleepRecord() {
        HistoryKit.signIn(server, user)
        val now = System.currentTimeMillis()
        // The membership runs from a day ago to 30 days ahead.
        server.grantMembership(user, "t-$user", now - 86_400_000L, now + 30 * 86_400_000L)
        // The published code "O2R01" is the branchCode given to the blood-oxygen row below.
        server.publishMemberCodes(1, "O2R01")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits until the home screen has loaded the membership before any sleep work starts.
        assertTrue(idleUntil { MembershipServiceUtil.curIsMembership() })
        // a ring's night from 22:00, 8 h at 4 s: 30 min awake and moving, 3.5 h at pulse 60, 3.5 h at 54, 30 min awake
        val start = Calendar.getInstance().apply { add(Calendar.DATE, -1); set(Calendar.HOUR_OF_DAY, 22); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // Gives the pulse for each record index out of 7_200 records (28_800 s / 4 s). Indexes
        // 0–449 and 6750–7199 are 450 records, 30 min each, at 80. Indexes 450–3599 at 60 and
        // 3600–6749 at 54 are 3_150 records, 12_600 s each.
        val pr = { i: Int -> if (i < 450 || i >= 6750) 80 else if (i < 3600) 60 else 54 }
        // Writes a 40-byte zero header and then 5-byte records. Byte 0 is 96 in every record and
        // byte 1 is the pulse from pr. Byte 4 is 2 only in the pulse-80 records, and all other
        // bytes are zero. Folder 55 and the name "night" match the row's deviceType and fileName.
        File("${DirUtils.mDir}/55/host//night.dat").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(40) +
            ByteArray(7200 * 5) { b -> when (b % 5) { 0 -> 96; 1 -> pr(b / 5); 4 -> if (pr(b / 5) == 80) 2 else 0; else -> 0 }.toByte() })
        runBlocking { db.bloodOxyDataDao().insert(BloodOxyData(userId = user, memberId = "5", fileName = "night", deviceType = 55, branchCode = "O2R01",
            measureTime = start, measureDuration = 28_800, interval = 4)) }

        SleepCreateWorker.run(app) // as the History's sleep page starts it
        assertTrue(idleUntil { sleeps.isNotEmpty() })
        val night = sleeps.single()
        // The two 12_600 s middle spans become deep and light sleep, and their sum of 25_200 s is
        // the sleep duration; the awake half hours are left out.
        assertEquals(listOf(12_600, 12_600, 25_200), listOf(night.deepTime, night.lightTime, night.sleepDuration))
        // Sleep begins after the first 30 min awake: 1_800_000 ms after start.
        assertEquals(start + 1_800_000L, night.startSleep)
        // Four stage items in time order, one per span: awake, pulse 60, pulse 54, awake.
        assertEquals(listOf(3, 1, 0, 3), night.sleepItems.map { it.status })
        home.pause().stop().destroy()
    }

    @Test
    fun tagsOfANightComeBackWithAFreshDownload() {
        val (night, screen) = uploadedNightOnItsReport()
        val late = SleepTag("Late", "#FF2727", 1)
        TagsUpdateCallback(night, screen.get())(listOf(SleepTag("Coffee", "#54C1FF", 1), late)) // the tags popup's confirm
        // The night is uploaded JSON on the server, so a plain text search finds the tag.
        assertTrue(idleUntil { server.stored("sleep", user).single().contains("Late") })
        DeleteTagsCallback(screen.get(), night)(listOf(late)) // the tags popup's delete
        assertTrue(idleUntil { !server.stored("sleep", user).single().contains("Late") })
        screen.pause().stop().destroy()

        // Room is emptied so that only the download can bring the night back.
        runBlocking { db.sleepDataDao().deleteByUserId(user) }
        WorkManager.getInstance(app).enqueue(DownloadWorker.getDownloadWorker(user))
        assertTrue(idleUntil { sleeps.isNotEmpty() })
        assertEquals(listOf("Coffee"), sleeps.single().sleepTags.map { it.tag })
        assertEquals(listOf(1), sleeps.single().sleepItems.map { it.status })
    }

    @Test
    fun remarkOfAnUploadedNightReachesTheServer() {
        val (_, screen) = uploadedNightOnItsReport()
        // The report must have loaded its record before the remark callback can use it.
        assertTrue(idleUntil { screen.get().sleepData != null })
        RemarkSaveCallback(screen.get())("Late coffee") // the note popup's adopt
        assertTrue(idleUntil { server.stored("sleep", user).single().contains("Late coffee") })
        screen.pause().stop().destroy()
    }

    /** A night the upload worker sent to the server, open on its report as the list opens it. */
    private fun uploadedNightOnItsReport(): Pair<SleepData, ActivityController<SleepDetailActivity>> {
        HistoryKit.signIn(server, user)
        server.grantMembership(user, "t-$user", 0, 0) // the server knows the session (a membership long ended): tags are deleted by the caller's token
        val start = 1_700_000_000_000L
        // Inserted without a serviceId; the upload worker must assign one.
        runBlocking { db.sleepDataDao().insert(SleepData(userId = user, memberId = "5", fileName = "sl-t", deviceType = 55, measureTime = start, startSleep = start,
            endSleep = start + 27_000_000L, sleepDuration = 27_000, lightTime = 27_000, sleepItems = listOf(SleepItem(start, 27_000, 1)), sleepTags = emptyList())) }
        UploadWorker.run(app, user)
        // A serviceId above zero means the server accepted the night.
        assertTrue(idleUntil { sleeps.single().serviceId > 0 })
        val night = sleeps.single()
        // Opens the report with the row as re-read after upload, so the JSON extra carries the
        // server id.
        return night to Robolectric.buildActivity(SleepDetailActivity::class.java, Intent(app, SleepDetailActivity::class.java).putExtra("SleepData", night.toJson())).setup()
    }
}
