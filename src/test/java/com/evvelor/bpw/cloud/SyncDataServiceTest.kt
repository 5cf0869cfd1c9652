/*
 * Robolectric tests that drive the BP2 Wi-Fi sync service against a local server. Each test saves
 * sign-in preferences, a current device and a bind state, stores records in the app's Realm, and
 * calls uploadData. It then pumps the main looper until the record's isUploaded flag turns true,
 * and checks what the server stored. Preferences, GlobalData, Bp2wConstant, Realm and Koin are all
 * process-wide, so stop() resets each of them after every test.
 */
package com.evvelor.bpw.cloud

import android.os.Looper
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bpw.data.Bp2wConstant
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import server.LocalServer
import com.evvelor.jalrelia.history.HistoryKit
import java.net.URL
import java.time.Duration

/** K6: with a signed-in user and a bound BP2 Wi-Fi, the sync service uploads the device's new BP and ECG records and marks them uploaded. */
@RunWith(AppTestRunner::class)
class SyncDataServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The field initializer starts the server on port 0, which is any free port, and points the
     * app at it, so the server is running before any test body. stop() stops it.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        // Both record types are cleared in one transaction so the next test's sync cannot see
        // records left by this one.
        BpApplication.bpRealm.executeTransaction { r -> listOf(BpwBpResult::class.java, BpwEcgResult::class.java).forEach { r.where(it).findAll().deleteAllFromRealm() } }
        GlobalData.device = null; GlobalData.deviceName = null
        // This restores the bind state that signedInWithDevice overwrote with 0.
        Bp2wConstant.isDeviceBind = 2
        com.evvelor.baselib.utils.BaseUtils.loginOut()
        // Koin's context is global, and starting it again while it is still running fails, so each
        // test's app needs it stopped here.
        org.koin.core.context.stopKoin()
    }

    private fun signedInWithDevice() {
        BasePrefUtils.savePreferences(app, "new_user_id", "1001") // as the cloud sign-in leaves them
        BasePrefUtils.savePreferences(app, "new_token", "t-1001")
        GlobalData.device = BeDevice("BP2W 0001").apply { sn = "2301W0001" }
        Bp2wConstant.isDeviceBind = 0 // on the account's bound list
    }

    /** The file as the device stores it: version, type 2 (ECG), time (s) at 2, duration 30 s at 10, hr 72 at 20; then the wave. */
    private fun ecgFile() = ByteArray(48).also { h -> h[0] = 1; h[1] = 2; h[10] = 30; h[20] = 72; (0..3).forEach { h[2 + it] = (1_700_000_000 shr (8 * it)).toByte() } } +
        ByteArray(2 * 250 * 30) { if (it % 2 == 0) ((it / 2) % 50 * 4).toByte() else 0 }

    @Test
    fun newRecordsAreUploaded() {
        signedInWithDevice()
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BpwBpResult().apply { id = 7; userId = "1001"; deviceSn = "2301W0001"; fileName = "20231114221320"
                time = 1_700_000_000L; sys = 128; dia = 82; pr = 71; mean = 97; name = ""; note = "" })
        }

        // as BpwMainActivity does once the service is bound
        Robolectric.buildService(SyncDataService::class.java).create().get().uploadData()
        // This polls for up to 200 rounds. Each round advances the looper by 200 ms of fake time
        // and, while the flag is still false, sleeps 20 ms of real time so the network threads can
        // answer. any() stops at the first true. That caps the wait at about 4 s of real time and
        // 40 s of looper time.
        val uploaded = (1..200).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The record is read again each round because the service writes isUploaded through
            // Realm. The !! assumes the record is never deleted.
            BpApplication.bpRealm.where(BpwBpResult::class.java).equalTo("id", 7L).findFirst()!!.isUploaded.also { if (!it) Thread.sleep(20) }
        }
        assertTrue(uploaded)
        val sent = server.stored("bp2w", "1001")
        // The list is the failure message. Exactly one upload must arrive, and it must carry sys
        // as the string "128".
        assertTrue(sent.toString(), sent.size == 1 && sent[0].contains("\"sys\":\"128\"") && sent[0].contains("\"fileId\":\"20231114221320\""))
        // A non-empty remoteId shows that the server's id for the upload was written back to the
        // record.
        assertTrue(BpApplication.bpRealm.where(BpwBpResult::class.java).equalTo("id", 7L).findFirst()!!.remoteId!!.isNotEmpty())
    }

    @Test
    fun newEcgRecordIsUploadedWithItsFile() {
        signedInWithDevice()
        GlobalData.deviceName = "BP2W 0001" // the device chosen in the scan list
        // The wave is 7500 bytes, which is 3750 little-endian 16-bit samples. Each low byte is (i
        // % 50) * 4 and each high byte is 0, so the samples run 0, 4, …, 196 and repeat.
        val file = ecgFile()
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BpwEcgResult().apply { id = 8; userId = "1001"; deviceSn = "2301W0001"; fileName = "20231114221320"; fileContent = file })
        }

        Robolectric.buildService(SyncDataService::class.java).create().get().uploadData()
        val stored = { BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("id", 8L).findFirst()!! }
        assertTrue((1..200).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); stored().isUploaded.also { if (!it) Thread.sleep(20) } })
        val sent = server.stored("ecg", "1001").map { JsonParser.parseString(it).asJsonObject }
        assertEquals(1, sent.size)
        assertEquals(listOf("2301W0001", "20231114221320", "72"), listOf("deviceSn", "fileId", "heartRate").map { sent[0][it].asString })
        assertArrayEquals(file, URL(sent[0]["fileUrl"].asString).readBytes())
        // the wave text: the header, then each sample of the wave but the last two bytes
        assertEquals(AppConfig.BP_ECG_TXT_BUFFER + (0 until 250 * 30 - 1).joinToString(",") { (it % 50 * 4).toString() }, URL(sent[0]["analysisUrl"].asString).readText())
        // The id the server gave the upload becomes the record's ecgId.
        assertEquals(sent[0]["id"].asString, stored().ecgId)
    }

    /** A record the ECG list brought from the cloud is not sent again, and the sync goes on to the device's new records. */
    @Test
    fun listedRecordIsNotPending() {
        signedInWithDevice()
        GlobalData.deviceName = "BP2W 0001"
        // This record goes straight onto the server, as though uploaded earlier, so the ECG list
        // below brings it into the app.
        HistoryKit.upload(server, "/v1/ecg/data/upload/new", "ecg", "1001", "20231113080000",
            """"deviceSn":"2301W0001","fileId":"20231113080000","measureTime":1699862400000,"heartRate":60,"diagnosisResult":0""")
        var listed = false
        // The callback sets listed only when the list call answers with CODE_200.
        HttpUtils.getEcgList(app, 0, 10, "", 1, "1001", "2301W0001", "t-1001") { listed = it == HttpUtils.CODE_200 } // as BpwMainActivity does
        assertTrue((1..200).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); listed.also { if (!it) Thread.sleep(20) } })

        val service = Robolectric.buildService(SyncDataService::class.java).create().get()
        service.uploadData()
        // Record 9 is stored only after this first cycle has run, so it can only go up in a later
        // cycle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) // the first cycle
        val file = ecgFile()
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BpwEcgResult().apply { id = 9; userId = "1001"; deviceSn = "2301W0001"; fileName = "20231114221320"; fileContent = file })
        }
        assertTrue((1..200).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("id", 9L).findFirst()!!.isUploaded.also { if (!it) Thread.sleep(20) } })
        // The server must hold just the listed record and the new one, in that order. If the
        // listed record were sent again, it would appear a second time.
        assertEquals(listOf("20231113080000", "20231114221320"), server.stored("ecg", "1001").map { JsonParser.parseString(it).asJsonObject["fileId"].asString })
    }
}
