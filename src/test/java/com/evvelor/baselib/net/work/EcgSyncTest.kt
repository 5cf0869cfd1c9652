package com.evvelor.baselib.net.work

import androidx.work.WorkManager
import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import java.io.File

/** A11: an ECG recording (its .dat file and its record) stored offline is uploaded by UploadECGWorker, and DownloadECGWorker brings it back. */
@RunWith(AppTestRunner::class)
class EcgSyncTest : WorkerSync() {
    private val user = "3110"

    override suspend fun cleanRows() { db.ecgDataDao().deleteByUserId(user); db.userDataDao().deleteByUserId(user) }

    @Test
    fun uploadsThenDownloadsAnEcgRecording() {
        startOnline(user)
        val dao = db.ecgDataDao()
        // The bytes go under a folder named after the row's deviceType, 85, and the file is named
        // after the row's fileName plus .dat.
        File(DirUtils.mDir, "85/host").apply { mkdirs() }.resolve("20240305211000.dat").writeBytes(ByteArray(64) { it.toByte() })
        runBlocking {
            db.userDataDao().insert(UserData(memberId = 6, userId = user, name = "Di", isMainUser = true, isCurMember = true, isUploaded = true))
            dao.insert(EcgData(userId = user, memberId = "6", fileName = "20240305211000", measureTime = 1709673000000, deviceType = 85, deviceSn = "SN85", hr = 72))
        }

        UploadECGWorker.run(app, user)
        // single() throws until exactly one row exists; idleUntil's runCatching turns that into
        // false and keeps polling, for up to 800 rounds.
        assertTrue(idleUntil { runBlocking { dao.getEcgDataByUserId(user) }.single().isUploaded })
        assertTrue(server.stored("ecg", user).single().contains("\"fileUrl\":\"http"))

        // Local rows are cleared so that the row checked below can only have come from the
        // download.
        runBlocking { dao.deleteByUserId(user) }
        WorkManager.getInstance(app).enqueue(DownloadECGWorker.getDownloadECGWorker(user))
        assertTrue(idleUntil { runBlocking { dao.getEcgDataByUserId(user) }.isNotEmpty() })
        val back = runBlocking { dao.getEcgDataByUserId(user) }.single()
        assertEquals(listOf("SN85", "6", "20240305211000"), listOf(back.deviceSn, back.memberId, back.fileName))
        assertTrue(back.serviceId > 0)
    }
}
