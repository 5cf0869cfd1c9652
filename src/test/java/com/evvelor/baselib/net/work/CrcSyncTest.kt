package com.evvelor.baselib.net.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.postForm
import com.google.gson.JsonParser
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.deleteSecondMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import testenv.AppTestRunner
import java.io.File
import java.net.URL
import java.util.zip.CRC32

/** A11: deleting a member from the user list while a BP2 Pro is bound writes the device's user-list file, and UploadCrcWorker uploads it. */
@RunWith(AppTestRunner::class)
class CrcSyncTest : WorkerSync() {
    override suspend fun cleanRows() = withContext(Dispatchers.IO) { db.clearAllTables() } // Room refuses the main thread

    private val crcDir get() = File(app.getExternalFilesDir(null), "crc")

    @Test
    fun deletingAMemberUploadsTheDeviceUserList() {
        startOnline()
        postForm(server, "app/register/new", "email=ann%40example.com&password=secret12&countryCode=US")
        val login = JsonParser.parseString(postForm(server, "login/new", "email=ann%40example.com&password=secret12")).asJsonObject["data"].asJsonObject
        val user = login["userId"].asString
        LoginHelper.userId = user; LoginHelper.token = login["token"].asString
        val host = JsonParser.parseString(postForm(server, "v1/member/getExtend", "userId=$user")).asJsonObject["data"].asJsonArray[0].asJsonObject["id"].asLong
        val bob = JsonParser.parseString(postForm(server, "v1/member/createExtend", "userId=$user&name=Bob&gender=1&dateBirth=1990-05-01"))
            .asJsonObject["data"].asJsonObject["id"].asLong
        runBlocking {
            val repository = GlobalContext.get().get<Repository>()
            repository.insertUserData(UserData(memberId = host, startMemberId = host, userId = user, name = "ann", isMainUser = true, isCurMember = true, isHostUser = true))
            repository.insertUserData(UserData(memberId = bob, userId = user, name = "Bob", gender = "1", birthday = "1990-05-01T00:00:00"))
            db.deviceInfoDao().insert(DeviceInfo(deviceName = "BP2 Pro", deviceType = 95, deviceSn = "2401B0001", userId = user, isCurrent = true))
        }

        deleteSecondMember("Bob")

        assertTrue("the worker reported the file", idleUntil { server.stored("userFile", user).isNotEmpty() })
        val file = crcDir.listFiles()!!.single()
        val sent = JsonParser.parseString(server.stored("userFile", user).single()).asJsonObject
        val uploaded = URL(sent["fileUrl"].asString).readBytes()
        assertArrayEquals(file.readBytes(), uploaded)
        val crc = CRC32().apply { update(uploaded) }.value.toInt().toString()
        assertEquals(listOf(crc, crc), listOf(file.nameWithoutExtension, sent["uniqueLabel"].asString))
        assertEquals("the list holds the members left", 1, uploaded[0].toInt())
        assertFalse("the deleted member is not on it", String(uploaded, Charsets.ISO_8859_1).contains("Bob"))
        assertTrue(idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("crc").get().single().state == WorkInfo.State.SUCCEEDED })
    }

    @Test
    fun noListFileFailsTheRun() {
        startOnline("1001")
        crcDir.deleteRecursively()
        UploadCrcWorker.run(app)
        assertTrue(idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("crc").get().single().state == WorkInfo.State.FAILED })
        assertEquals(-1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("crc").get().single().outputData.getInt(UploadCrcWorker.result, 0))
        assertTrue(server.stored("userFile", "1001").isEmpty())
    }
}
