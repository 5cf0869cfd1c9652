package com.evvelor.baselib.net.work

import androidx.work.WorkManager
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** A11: an oximeter record stored offline is uploaded by UploadBoWorker, and DownloadBoWorker brings it back. */
@RunWith(AppTestRunner::class)
class BoSyncTest : WorkerSync() {
    private val user = "3108"

    override suspend fun cleanRows() { db.bloodOxyDataDao().deleteByUserId(user); db.userDataDao().deleteByUserId(user) }

    @Test
    fun uploadsThenDownloadsAnOximeterRecord() {
        startOnline(user)
        val dao = db.bloodOxyDataDao()
        runBlocking {
            db.userDataDao().insert(UserData(memberId = 6, userId = user, name = "Bo", isMainUser = true, isCurMember = true, isUploaded = true))
            dao.insert(BloodOxyData(userId = user, memberId = "6", fileName = "20240305211000", measureTime = 1709673000000, averageSpo2 = 96, lowestSpo2 = 91, averagePr = 64))
        }

        UploadBoWorker.run(app, user)
        assertTrue(idleUntil { runBlocking { dao.getBloodOxyDataByUserId(user) }.single().isUploaded })
        assertEquals(1, server.stored("oxygen", user).size)

        runBlocking { dao.deleteByUserId(user) }
        WorkManager.getInstance(app).enqueue(DownloadBoWorker.getDownloadBoWorker(user))
        assertTrue(idleUntil { runBlocking { dao.getBloodOxyDataByUserId(user) }.isNotEmpty() })
        val back = runBlocking { dao.getBloodOxyDataByUserId(user) }.single()
        assertEquals(listOf(96, 91, 64, "6"), listOf(back.averageSpo2, back.lowestSpo2, back.averagePr, back.memberId))
        assertTrue(back.serviceId > 0)
    }
}
