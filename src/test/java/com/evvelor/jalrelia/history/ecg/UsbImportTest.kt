package com.evvelor.jalrelia.history.ecg

import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.evvelor.baselib.net.work.DownloadECGWorker
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryViewModel
import com.evvelor.jalrelia.history.DefaultHistoryFragment
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import device.UsbDriveStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import server.LocalServer
import testenv.AppTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Locale

/** Android's USB connection: bulk transfers go to the drive stand-in that owns the endpoint (Robolectric's own only records them). */
@Implements(UsbDeviceConnection::class)
class UsbDriveConnection : ShadowUsbDeviceConnection() {
    @Implementation
    override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int =
        UsbDriveStandIn.owning(endpoint)?.bulkTransfer(endpoint, buffer, offset, length) ?: -1
}

/** E5: a recorder's files are imported from the drive it shows over USB OTG into the History tab's ECG records and events, whose marks reach the account's other installs. */
@RunWith(AppTestRunner::class)
@Config(shadows = [UsbDriveConnection::class])
class UsbImportTest {
    private val server = LocalServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val sn = "2301A0001"
    private val record = "R20240305211000"
    private val events = "E20240305211000"

    @After
    fun tearDown() {
        HistoryKit.signOut(server)
    }

    /** An ER1 ECG file as Er1EcgFile reads it: version, 9 reserved bytes, the wave bytes, then crc (4), seconds (4), 12 reserved. */
    private fun er1Ecg(seconds: Int) = ByteBuffer.allocate(10 + 1500 + 20).order(ByteOrder.LITTLE_ENDIAN).apply {
        put(0, 1)
        for (i in 0 until 1500) put(10 + i, (i * 7 % 251).toByte())
        putInt(10 + 1500 + 4, seconds)
    }.array()

    /** An ER1 event file as Er1EventFile reads it: version, 9 reserved bytes, then 8 bytes an event: wave position (4), tag, 3 reserved. */
    private fun er1Events(vararg positions: Int) = ByteBuffer.allocate(10 + 8 * positions.size).order(ByteOrder.LITTLE_ENDIAN).apply {
        put(0, 1)
        positions.forEachIndexed { i, p -> putInt(10 + 8 * i, p); put(10 + 8 * i + 4, 1) }
    }.array()

    /** Idles with the main looper's clock moving; an uncaught exception of the app fails the test. */
    private fun idleUntil(done: () -> Boolean) = HomeWithDevice.idleUntil { runCatching(done).getOrDefault(false) }

    private fun plugIn(drive: UsbDriveStandIn) =
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(drive.device, true)

    /** A signed-in user with a recorder (an ER1 unless said) as the current device; home opened on the History tab, its ECG page shown. */
    private fun ecgHistory(user: String, deviceName: String = "ER1-S 0001", deviceType: Int = 85): HomeActivity {
        HistoryKit.signIn(server, user)
        runBlocking { db.deviceInfoDao().insert(DeviceInfo(deviceName, deviceType, deviceSn = sn, mac = "C0:00:00:00:01:45", isCurrent = true, userId = user)) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_history
        assertTrue(idleUntil {
            home.supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<EcgHistoryFragment>().single().binding.tvSyncData.isShown
        })
        return home
    }

    /** Sync on the ECG page, then "from the recorder's USB drive" in the choice. */
    private fun syncFromUsb(home: HomeActivity) {
        HistoryKit.click(home, R.id.tv_sync_data)
        HistoryKit.click(home, R.id.tv1)
    }

    private fun progress(home: HomeActivity) = ViewModelProvider(home)[BaseHistoryViewModel::class.java].mProgress.value

    @Test
    fun recorderPluggedInAfterTheHintIsImported() {
        val user = "2305"
        val ecg = er1Ecg(seconds = 30)
        val home = ecgHistory(user)
        syncFromUsb(home)
        // no drive yet: the OTG hint is up; plugging the recorder in mounts it and the import starts
        assertTrue(idleUntil { HistoryKit.views(home).any { it.id == R.id.tv4 && it.isShown } })
        val drive = UsbDriveStandIn(linkedMapOf(record to ecg, events to er1Events(250, 3000)))
        plugIn(drive)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED))

        val stored = { runBlocking { db.ecgDataDao().getByDeviceSnAndUserId(sn, user) } }
        assertTrue(idleUntil { stored().isNotEmpty() && progress(home) == Triple(1, 1, 100) })
        assertTrue(HistoryKit.views(home).none { it.id == R.id.tv4 && it.isShown }) // the hint made way for the import
        val row: EcgData = stored().single()
        assertEquals(record, row.fileName)
        assertEquals("5", row.memberId)
        assertEquals(85, row.deviceType)
        assertEquals(30, row.measureDuration)
        assertEquals(SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse("20240305211000")!!.time, row.measureTime)
        // copied chunk by chunk off the drive, byte for byte (the row is stored before its file is written)
        assertTrue(idleUntil { AIFileUtils.getDatFile(85, record).let { it.exists() && it.readBytes().contentEquals(ecg) } })
        assertTrue(idleUntil { runBlocking { db.ecgEventDataDao().getAllEventData() }.size == 2 })
        val marks = runBlocking { db.ecgEventDataDao().getAllEventData() }
        assertEquals(listOf(record to 250, record to 3000), marks.map { it.fileName to it.markPosition }.sortedBy { it.second })
    }

    @Test
    fun importedMarksComeBackOnAnotherInstall() {
        val user = "2308"
        plugIn(UsbDriveStandIn(linkedMapOf(record to er1Ecg(seconds = 30), events to er1Events(1125, 3750, 5200))))
        val home = ecgHistory(user)
        syncFromUsb(home)
        val marks = { runBlocking { db.ecgEventDataDao().getAllEventData() } }
        assertTrue(idleUntil { progress(home) == Triple(1, 1, 100) && AIFileUtils.getDatFile(85, record).exists() && marks().size == 3 })
        UploadECGWorker.run(app, user)
        assertTrue(idleUntil { marks().all { it.ecgId > 0 } })

        // another install of the same account: its sync brings the record back, the enlarged ECG its marks
        runBlocking { withContext(Dispatchers.IO) { db.clearAllTables() }; db.userDataDao().insert(listOf(UserData(memberId = 5, userId = user, name = "Ann", isMainUser = true, isCurMember = true))) }
        WorkManager.getInstance(app).enqueue(DownloadECGWorker.getDownloadECGWorker(user))
        assertTrue(idleUntil { runBlocking { db.ecgDataDao().getByDeviceSnAndUserId(sn, user) }.isNotEmpty() })
        val screen = Robolectric.buildActivity(EcgEnlargeActivity::class.java, Intent(app, EcgEnlargeActivity::class.java).putExtra("data", record)).setup()
        assertTrue(idleUntil { screen.get().findViewById<View>(R.id.ctl13).isShown && marks().map { it.markPosition }.sorted() == listOf(1125, 3750, 5200) })
        screen.pause().stop().destroy()
    }

    @Test
    fun filesImportedBeforeAreSkipped() {
        val user = "2306"
        val earlier = "R20240306080000"
        // the recorder is plugged in when the page opens; its record came in on an earlier import
        plugIn(UsbDriveStandIn(linkedMapOf(earlier to er1Ecg(seconds = 30), "E20240306080000" to er1Events(250))))
        runBlocking { db.ecgDataDao().insert(EcgData(userId = user, memberId = "5", fileName = earlier, deviceSn = sn, deviceType = 85)) }
        val home = ecgHistory(user)
        syncFromUsb(home)
        // nothing new: no data file is left to copy, so the import reports none and stores nothing again
        assertTrue(idleUntil { progress(home) == Triple(0, 0, 0) })
        assertEquals(1, runBlocking { db.ecgDataDao().getByDeviceSnAndUserId(sn, user) }.size)
        assertEquals(0, runBlocking { db.ecgEventDataDao().getAllEventData() }.count { it.fileName == earlier })
    }

    @Test
    fun lepodRecorderIsReadStraightFromTheDriveAsEr3() {
        val user = "2307"
        val wave = "W20240305211000.W3"
        // an ER3 wave file as Er3WaveFile reads it: version, lead type (4: measure mode 31), sample rate, 6 reserved; trailer: crc, seconds, 12 reserved
        val w3 = ByteBuffer.allocate(10 + 2000 + 20).order(ByteOrder.LITTLE_ENDIAN).apply {
            put(0, 1); put(1, 4); putShort(2, 250)
            for (i in 0 until 2000) put(10 + i, (i * 13 % 241).toByte())
            putInt(10 + 2000 + 4, 60)
        }.array()
        val e3 = er1Events(500)
        plugIn(UsbDriveStandIn(linkedMapOf(wave to w3, "E20240305211000.E3" to e3)))
        val home = ecgHistory(user, "Lepod Pro 0001", 88)
        // no choice offered: this recorder's records come only off its drive
        HistoryKit.click(home, R.id.tv_sync_data)

        val stored = { runBlocking { db.ecgDataDao().getByDeviceSnAndUserId(sn, user) } }
        assertTrue(idleUntil { stored().isNotEmpty() && progress(home) == Triple(1, 1, 100) })
        val row = stored().single()
        assertEquals(wave, row.fileName)
        assertEquals(listOf(88, 31, 60), listOf(row.deviceType, row.measureMode, row.measureDuration))
        assertEquals(SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse("20240305211000")!!.time, row.measureTime)
        assertTrue(idleUntil { AIFileUtils.getDatFile(88, wave).let { it.exists() && it.readBytes().contentEquals(w3) } })
        assertTrue(idleUntil { AIFileUtils.getDatFile(88, "E20240305211000.E3").let { it.exists() && it.readBytes().contentEquals(e3) } })
    }
}
