package com.evvelor.baselib.net.work

import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** A11: a scale reading stored offline is uploaded by UploadBodyFatWorker, and DownloadBodyFatWorker brings it back. */
@RunWith(AppTestRunner::class)
class BodyFatSyncTest : WorkerSync() {
    private val user = "3109"

    override suspend fun cleanRows() { db.bodyFatDataDao().deleteByUserId(user); db.userDataDao().deleteByUserId(user) }

    @Test
    fun uploadsThenDownloadsAScaleReading() {
        startOnline(user)
        val dao = db.bodyFatDataDao()
        runBlocking {
            db.userDataDao().insert(UserData(memberId = 6, userId = user, name = "Cy", isMainUser = true, isCurMember = true, isUploaded = true))
            dao.insert(BodyFatData(userId = user, memberId = "6", fileName = "20240305211000", measureTime = 1709673000000, weightKg = 71.5, bmi = 23.4, bodyFatPercent = 21.0, hr = 64, correctMeasurement = "0"))
        }

        UploadBodyFatWorker.run(app, user)
        assertTrue(idleUntil { runBlocking { dao.getBodyFatDataByUserId(user) }.single().isUploaded })
        assertEquals(1, server.stored("scale", user).size)

        runBlocking { dao.deleteByUserId(user) }
        DownloadBodyFatWorker.run(app, user)
        assertTrue(idleUntil { runBlocking { dao.getBodyFatDataByUserId(user) }.isNotEmpty() })
        val back = runBlocking { dao.getBodyFatDataByUserId(user) }.single()
        assertEquals(listOf(71.5, 23.4, 21.0, 64, "6"), listOf(back.weightKg, back.bmi, back.bodyFatPercent, back.hr, back.memberId))
        assertTrue(back.serviceId > 0)
    }
}
