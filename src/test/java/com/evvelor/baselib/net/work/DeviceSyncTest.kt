package com.evvelor.baselib.net.work

import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** A11: a device bound while offline is bound on the account by UploadDeviceWorker. */
@RunWith(AppTestRunner::class)
class DeviceSyncTest : WorkerSync() {
    private var user = ""

    override suspend fun cleanRows() { db.deviceInfoDao().deleteByUserId(user) }

    @Test
    fun uploadsADeviceBoundOffline() {
        startOnline()
        // the account exists on the server (the first one registered there)
        (URL(server.baseUrl() + "/app/register/new").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"email":"dev@example.com","password":"secret123"}""".toByteArray())
            assertEquals(200, responseCode)
        }
        user = "1001"
        LoginHelper.userId = user
        val dao = db.deviceInfoDao()
        runBlocking { dao.insert(DeviceInfo(deviceName = "BP2 0001", deviceType = 19, deviceSn = "2301A0001", mac = "C0:00:00:00:00:13", userId = user)) }

        UploadDeviceWorker.run(app, user)
        assertTrue(idleUntil { runBlocking { dao.getAllDeviceInfoList(user) }.single().isUploaded })
        assertFalse(runBlocking { dao.getAllDeviceInfoList(user) }.single().uploadDeviceId.isEmpty())
    }
}
