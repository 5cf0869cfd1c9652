package com.evvelor.baselib.net.work

import androidx.work.WorkManager
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.jalrelia.history.HistoryKit
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** A11: a BP reading stored offline is uploaded by UploadWorker, and DownloadBpWorker brings it back to a device that lost it. */
@RunWith(AppTestRunner::class)
class BackgroundSyncTest : WorkerSync() {
    private val user = "3107"

    override suspend fun cleanRows() = db.bpDataDao().deleteByUserId(user)

    @Test
    fun uploadsThenDownloadsAReading() {
        startOnline(user)
        val dao = db.bpDataDao()
        runBlocking {
            db.userDataDao().insert(UserData(memberId = 5, userId = user, name = "Ann", isMainUser = true, isCurMember = true, isUploaded = true))
            dao.insert(BpData(userId = user, memberId = "5", fileName = "20240305211000", measureTime = 1709673000000, sys = 131, dia = 84, pulseRate = 70))
        }

        UploadWorker.run(app, user) // as HomeActivity.syncData starts it (after its 10 s delay)
        assertTrue(idleUntil { runBlocking { dao.getBpDataByUserId(user) }.single().isUploaded })
        assertEquals(1, server.stored("blood", user).size)
        assertTrue(server.stored("blood", user).single().contains("\"sys\":\"131\""))

        runBlocking { dao.deleteByUserId(user) }
        WorkManager.getInstance(app).enqueue(DownloadBpWorker.getDownloadBpWorker(user))
        assertTrue(idleUntil { runBlocking { dao.getBpDataByUserId(user) }.isNotEmpty() })
        val back = runBlocking { dao.getBpDataByUserId(user) }.single()
        assertEquals(listOf(131, 84, 70, "5"), listOf(back.sys, back.dia, back.pulseRate, back.memberId))
        assertTrue(back.serviceId > 0)
    }

    /** A reading deleted on another install of the same user is gone here after this install's next sync. */
    @Test
    fun readingDeletedElsewhereIsGoneAfterSync() {
        startOnline(user)
        val dao = db.bpDataDao()
        val sync = { WorkManager.getInstance(app).enqueue(DownloadBpWorker.getDownloadBpWorker(user)) }
        val id = HistoryKit.upload(server, "/v1/blood/upload", "blood", user, "20240305211000", """"measureTime":1709673000000,"sys":131,"dia":84""")
        sync()
        assertTrue(idleUntil { runBlocking { dao.getBpDataByUserId(user) }.isNotEmpty() })
        runBlocking { NodeConfig.repository.deleteBpDatas(user, listOf(id.toInt())) } // as the other install's BP list deletes it
        sync()
        assertTrue(idleUntil { runBlocking { dao.getBpDataByUserId(user) }.single().isDeleted })
    }
}
