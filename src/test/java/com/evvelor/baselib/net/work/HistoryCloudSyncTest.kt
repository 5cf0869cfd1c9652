/*
 * Checks that a monitor clip row, stored with its .dat file for user 3112, reaches the LocalServer
 * under "monitor" through UploadWorker. After the local clip rows are deleted, DownloadWorker must
 * bring the clip back with its values. The test reuses WorkerSync's server setup, polling and
 * teardown, like the ECG round trip.
 */
package com.evvelor.baselib.net.work

import androidx.work.WorkManager
import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import java.io.File

/** A11: monitor clips uploaded by UploadWorker come back through DownloadWorker (an ECG record's marks: UsbImportTest). */
@RunWith(AppTestRunner::class)
class HistoryCloudSyncTest : WorkerSync() {
    private val user = "3112"
    private val member = UserData(memberId = 6, userId = user, name = "Di", isMainUser = true, isCurMember = true, isUploaded = true)

    /**
     * Unlike a per-user delete, this wipes every table of the database after the test.
     */
    override suspend fun cleanRows() = withContext(Dispatchers.IO) { db.clearAllTables() } // Room refuses the main thread

    @Test
    fun monitorClipsComeBackThroughDownloadWorker() {
        startOnline(user)
        File(DirUtils.mDir, "185/host").apply { mkdirs() }.resolve("clip-1.dat").writeBytes(ByteArray(32) { it.toByte() })
        runBlocking {
            db.userDataDao().insert(member)
            db.bbClipDataDao().insert(BbClipData(userId = user, memberId = "6", deviceType = 185, fileName = "clip-1", measureTime = 1709673000000, measureDuration = 600, avgRate = 118))
        }
        UploadWorker.run(app, user)
        // Here success is read on the server side, not from an upload flag on the local row.
        assertTrue(idleUntil { server.stored("monitor", user).isNotEmpty() })

        runBlocking { db.bbClipDataDao().deleteByUserId(user) }
        WorkManager.getInstance(app).enqueue(DownloadWorker.getDownloadWorker(user))
        assertTrue(idleUntil { runBlocking { db.bbClipDataDao().getBbClipAllData(user) }.isNotEmpty() })
        val back = runBlocking { db.bbClipDataDao().getBbClipAllData(user) }.single()
        assertEquals(listOf(118, 600, "6"), listOf(back.avgRate, back.measureDuration, back.memberId))
        // Neither serviceId nor fileUrl was set on the inserted row, so these values came back
        // through the download.
        assertTrue(back.serviceId > 0 && back.fileUrl.startsWith("http"))
    }
}
