/*
 * Checks the DuoEK home against a device row in the module's Realm file and a local HTTP server.
 * storeDevice writes a DeviceInfo with id 7 and marks id 7 current in shared preferences, and each
 * test then builds HomeActivity. One test publishes firmware on the server and waits for the
 * settings tab's badge. The other follows the settings tab to DeviceInfoActivity and compares its
 * labels with the stored values.
 */
package com.evvelor.lib.duoek.activity

import android.os.Looper
import android.widget.TextView
import com.evvelor.lib.db.DuoEkRealmMigration
import com.evvelor.lib.duoek.R
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.model.DuoEKLibraryModule
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** K12: the DuoEK home's settings tab opens the device information of the stored current device; its update check sees a published firmware. */
@RunWith(AppTestRunner::class)
class DuoekDeviceInfoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the server take a free port. The server is started and pointed at while the test
     * instance is constructed, before any activity exists.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() } // the home's update check asks it
    /**
     * Opened lazily on first use, with the same file name, schema version 4, migration and module
     * as the DuoEK history test. allowWritesOnUiThread is set because the transactions here run on
     * the test's main thread.
     */
    private val realm by lazy {
        Realm.getInstance(RealmConfiguration.Builder().name("duoek.realm").schemaVersion(4L).migration(DuoEkRealmMigration())
            .modules(DuoEKLibraryModule()).allowWritesOnUiThread(true).build())
    }

    @After
    fun stop() {
        // Only DeviceInfo rows are created in this class, so only they are deleted.
        realm.executeTransaction { it.delete(DeviceInfo::class.java) }
        server.stop()
        org.koin.core.context.stopKoin()
    }

    /** A DuoEK the module's BLE service stored on connecting, and picked as the current device. */
    private fun storeDevice() {
        realm.executeTransaction {
            // Primary key 7 is the id that putIntValue below stores as currentDeviceId.
            it.createObject(DeviceInfo::class.java, 7).apply {
                deviceName = "DuoEK 0007"; deviceMacAddress = "C0:00:00:00:00:07"; productTypeName = "DuoEK"
                serialNum = "2104000007"; hwVersion = "B"; fwVersion = "1.2.3"; blVersion = "0.9.1"; branchCode = "10010000"; protocolVersion = "1.0"
            }
        }
        SharedPrefHelper.newInstance(app).putIntValue("currentDeviceId", 7)
    }

    /** K12: the DuoEK home asks the cloud for the firmware published for its kind and marks its settings tab, the device's being older. */
    @Test
    fun homeSeesThePublishedFirmware() {
        // The published version 1.3.0 is newer than the stored fwVersion 1.2.3, and the bootloader
        // argument equals the stored blVersion 0.9.1.
        server.publishO2sFirmware("er2", "1.3.0", server.putFile("er2-1.3.0.zip", ByteArray(16)), "0.9.1", "")
        storeDevice()
        val nav = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get().findViewById<BottomNavigationView>(R.id.nav_view)
        // This is the same 200-round, 25 ms poll as idleUntil elsewhere. A badge that does not
        // exist yet gives null, which the == true check treats as not yet marked.
        assertTrue("the settings tab is marked", (1..200).any {
            shadowOf(Looper.getMainLooper()).idle(); (nav.getBadge(R.id.navigation_settings)?.isVisible == true).also { ok -> if (!ok) Thread.sleep(25) } })
    }

    @Test
    fun settingsOpenTheDeviceInfo() {
        storeDevice()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // Selecting the tab switches the fragment. The idle commits that switch before the
        // device-info row is looked up.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<android.view.View>(R.id.rl_container_device_info).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Takes the intent the click started, and the info screen is built from it so its extras
        // carry over.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(DeviceInfoActivity::class.java.name, next.component!!.className)
        val info = Robolectric.buildActivity(DeviceInfoActivity::class.java, next).setup().get()
        // The five labels are compared in order with the stored serial, hardware, firmware,
        // bootloader and branch code.
        assertEquals(listOf("2104000007", "B", "1.2.3", "0.9.1", "10010000"),
            listOf(R.id.tv_device_sn_val, R.id.tv_device_hw_ver_val, R.id.tv_device_fw_ver_val, R.id.tv_device_bl_ver_val, R.id.tv_device_branch_code_val)
                .map { info.findViewById<TextView>(it).text.toString() })
    }
}
