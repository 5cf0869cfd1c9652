/*
 * Runs a manual cloud backup from start to finish against a local server. The test registers a
 * member, stores a ring and one night in the app database, signs in, creates the sync service and
 * taps the sync button. It then checks the night in the database and on the server, deletes the
 * backup from the account page, and waits until the server lists nothing.
 */
package com.evvelor.lib.jalrelia.activity

import android.util.Base64
import android.view.View
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.postForm
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.evvelor.lib.jalrelia.mesurement.SleepData
import com.evvelor.lib.jalrelia.service.LocalService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import server.LocalServer
import testenv.AppTestRunner
import org.xutils.x

/** K16: the cloud screen's manual backup sends a member's ring and its stored night to the cloud, which gives the night back as sent;
 *  her account page counts the backed-up data there and deletes it. */
@RunWith(AppTestRunner::class)
class CloudBackupTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    /**
     * Form-field credential for the email and password that the test registers, with its space
     * encoded as %20.
     */
    private val auth = "Authorization=Basic%20" + java.util.Base64.getEncoder().encodeToString("lea@example.com:secret12".toByteArray())
    /**
     * This is only a controller: the service is created after sign-in and destroyed in stop().
     */
    private val service = Robolectric.buildService(LocalService::class.java)

    @After
    fun stop() {
        // runCatching stops a failing destroy from skipping the app reset and the server stop
        // below.
        runCatching { service.destroy() }
        OldO2App.reset()
        server.stop()
    }

    /** A night as the ring stores it: 40-byte header (2024-03-12 22:30, 900 s) and 5-byte samples. */
    private fun night(): ByteArray {
        val header = ByteArray(40).also { h ->
            listOf(2, 0, 0xE8, 0x07, 3, 12, 22, 30, 0).forEachIndexed { i, b -> h[i] = b.toByte() }
            h[13] = 0x84.toByte(); h[14] = 0x03; h[17] = 95; h[18] = 88
        }
        // 225 samples of 5 bytes follow the 40-byte header, 1165 bytes in all. Samples 0, 50, 100,
        // 150 and 200 hold 88 and the rest hold 96. Each call builds the same array, so the cloud
        // copy is later compared against a fresh one.
        return header + (0 until 225).flatMap { listOf(if (it % 50 == 0) 88 else 96, 60, 0, 0, 0) }.map { it.toByte() }
    }

    @Test
    fun manualBackupSendsTheNight() {
        // a member (her free month taken), her ring and a night read from it earlier
        postForm(server, "app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        postForm(server, "order/trial", auth)
        OldO2App.startModule()
        val db = x.getDb(O2Constant.dc)
        // The SN and the FileList entry match the SleepData saved next, which ties the night to
        // this ring.
        db.saveOrUpdate(O2Device.decodeO2Device("{\"Region\":\"CE\",\"Model\":\"1652\",\"HardwareVer\":\"AA\",\"SoftwareVer\":\"1.4.0\",\"BootloaderVer\":\"0.1.0\",\"CurPedtar\":\"0\",\"SN\":\"2101001234\",\"CurTIME\":\"\",\"CurBAT\":\"80%\",\"CurBatState\":\"0\",\"CurOxiThr\":\"90\",\"CurMotor\":\"50\",\"CurMode\":\"0\",\"FileList\":\"20240312223000,\"}", "O2Ring 1234"))
        db.save(SleepData("2101001234", "20240312223000", night(), false))

        // signed in (a member's backup switch goes on), then the O2 home binds the sync service
        OldO2App.signIn("lea@example.com", "secret12")
        service.create()

        val cloud = OldO2App.open(CloudActivity::class.java)
        cloud.findViewById<View>(R.id.bt_manual_sync).performClick()
        // The sync runs after the click, so the test polls the global status instead of checking
        // straight away.
        assertTrue("the sync ran to its end", HomeWithDevice.idleUntil { O2Constant.globalSyncStatus == LocalService.SYNC_DONE })

        // single() fails unless exactly one night row remains, and that row carries the resourceID
        // queried below.
        val night = db.findAll(SleepData::class.java).single()
        assertTrue("the night is marked backed up", night.isUploaded)
        val list = JSONObject(postForm(server, "oxiupload/resource/byuser", "$auth&page=1"))
        assertEquals(1, list.getInt("total"))
        val kept = JSONObject(postForm(server, "oxiupload/resource/query/" + night.resourceID, auth))
        assertEquals("2101001234", kept.getJSONObject("device").getString("sn"))
        // The server returns the night as Base64, which is decoded with NO_WRAP and compared byte
        // for byte with a fresh night().
        assertArrayEquals(night(), Base64.decode(kept.getString("resourceData"), Base64.NO_WRAP))
        assertTrue("the ring is kept too", db.findAll(O2Device::class.java).single().deviceID.isNotEmpty())

        val account = OldO2App.open(MyAccountActivity::class.java)
        val total = account.findViewById<android.widget.TextView>(R.id.total_backuped_val)
        // The count appears later, so the test polls until the text is "1", a space and the
        // localised label.
        assertTrue("the account page counts the backup", HomeWithDevice.idleUntil { total.text.toString() == "1 " + account.getString(R.string.backup_data_val) })
        account.findViewById<View>(R.id.rl_delete_data).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Deletion is confirmed in the SweetAlert dialog and finishes later, so the server total
        // is polled until it is 0.
        assertTrue("the cloud holds none of it", HomeWithDevice.idleUntil { JSONObject(postForm(server, "oxiupload/resource/byuser", "$auth&page=1")).getInt("total") == 0 })
    }
}
