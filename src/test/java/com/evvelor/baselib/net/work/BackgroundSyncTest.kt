package com.evvelor.baselib.net.work

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration

/** A11: a BP reading stored offline is uploaded by UploadWorker, and DownloadBpWorker brings it back to a device that lost it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    private val server = LocalServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val user = "3107"

    @After
    fun tearDown() {
        // the WorkManager later tests share runs no work again, as Robolectric leaves it (see freshWorkManager)
        WorkManager.getInstance(app).cancelAllWork()
        app.applicationInfo.processName = null
        freshWorkManager()
        stopKoin()
        server.stop()
        LoginHelper.clearLoginInfo()
    }

    /** On a device androidx.startup's provider starts WorkManager for this app, in its default process (whose name
     *  Robolectric leaves unset); Robolectric runs no providers and keeps statics from earlier tests. */
    private fun freshWorkManager() {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    private fun idleUntil(done: () -> Boolean) = (1..400).any {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        runCatching(done).getOrDefault(false) || run { Thread.sleep(25); false }
    }

    @Test
    fun uploadsThenDownloadsAReading() {
        app.applicationInfo.processName = app.packageName
        freshWorkManager()
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        val dao = AppDB.getInstance(app).bpDataDao()
        runBlocking {
            AppDB.getInstance(app).userDataDao().insert(UserData(memberId = 5, userId = user, name = "Ann", isMainUser = true, isCurMember = true, isUploaded = true))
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
}
