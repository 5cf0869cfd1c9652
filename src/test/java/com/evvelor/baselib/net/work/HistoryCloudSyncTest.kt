package com.evvelor.baselib.net.work

import android.content.Intent
import androidx.work.WorkManager
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.history.ecg.EcgEnlargeActivity
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import java.io.File

/** A11: an ECG record's events uploaded by UploadECGWorker come back with the record on another install; monitor clips uploaded by UploadWorker come back through DownloadWorker. */
@RunWith(AppTestRunner::class)
class HistoryCloudSyncTest : WorkerSync() {
    private val user = "3112"
    private val member = UserData(memberId = 6, userId = user, name = "Di", isMainUser = true, isCurMember = true, isUploaded = true)

    override suspend fun cleanRows() = withContext(Dispatchers.IO) { db.clearAllTables() } // Room refuses the main thread

    @Test
    fun ecgEventsComeBackWithTheRecordOnAnotherInstall() {
        startOnline(user)
        val name = "20240306211000"
        File(DirUtils.mDir, "16/host").apply { mkdirs() }.resolve("$name.dat").writeBytes(ByteArray(64) { it.toByte() })
        AIFileUtils.getTxtFile(16, name).apply { parentFile!!.mkdirs() }.writeText("125,0,0," + (0 until 3750).joinToString(",") { "${(it % 125) * 4}" })
        runBlocking {
            db.userDataDao().insert(member)
            db.ecgDataDao().insert(EcgData(userId = user, memberId = "6", fileName = name, measureTime = 1709759400000, measureDuration = 30, deviceType = 16, hr = 72))
            db.ecgEventDataDao().insert(EcgEventData(ecgId = -1, fileName = name, markPosition = 1250, remark = "Chest pain")) // marked while recording
        }
        UploadECGWorker.run(app, user)
        assertTrue(idleUntil { runBlocking { db.ecgEventDataDao().getAllEventData() }.any { it.ecgId > 0 } })

        runBlocking { cleanRows(); db.userDataDao().insert(member) } // another install
        WorkManager.getInstance(app).enqueue(DownloadECGWorker.getDownloadECGWorker(user))
        assertTrue(idleUntil { runBlocking { db.ecgDataDao().getEcgDataByUserId(user) }.isNotEmpty() })
        val screen = Robolectric.buildActivity(EcgEnlargeActivity::class.java, Intent(app, EcgEnlargeActivity::class.java).putExtra("data", name)).setup()
        assertTrue(idleUntil { runBlocking { db.ecgEventDataDao().getAllEventData() }.any { it.markPosition == 1250 && it.remark == "Chest pain" } })
        screen.pause().stop().destroy()
    }

    @Test
    fun monitorClipsComeBackThroughDownloadWorker() {
        startOnline(user)
        File(DirUtils.mDir, "185/host").apply { mkdirs() }.resolve("clip-1.dat").writeBytes(ByteArray(32) { it.toByte() })
        runBlocking {
            db.userDataDao().insert(member)
            db.bbClipDataDao().insert(BbClipData(userId = user, memberId = "6", deviceType = 185, fileName = "clip-1", measureTime = 1709673000000, measureDuration = 600, avgRate = 118))
        }
        UploadWorker.run(app, user)
        assertTrue(idleUntil { server.stored("monitor", user).isNotEmpty() })

        runBlocking { db.bbClipDataDao().deleteByUserId(user) }
        WorkManager.getInstance(app).enqueue(DownloadWorker.getDownloadWorker(user))
        assertTrue(idleUntil { runBlocking { db.bbClipDataDao().getBbClipAllData(user) }.isNotEmpty() })
        val back = runBlocking { db.bbClipDataDao().getBbClipAllData(user) }.single()
        assertEquals(listOf(118, 600, "6"), listOf(back.avgRate, back.measureDuration, back.memberId))
        assertTrue(back.serviceId > 0 && back.fileUrl.startsWith("http"))
    }
}
