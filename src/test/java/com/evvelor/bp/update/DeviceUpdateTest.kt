/*
 * Drives DeviceUpdateActivity for a stored BP2 against a LocalServer that publishes firmware. When
 * the release is newer, the screen offers it. After update is pressed, the started DFU service is
 * handed to DfuTarget, which must get exactly one image equal to the app firmware while a success
 * dialog shows. When the release equals the running version, the update button is disabled and the
 * new-version label hidden. openUpdate does the shared setup; the teardown stops the server and
 * clears devices, BleData and Koin.
 */
package com.evvelor.bp.update

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.texts
import com.evvelor.jalrelia.upgrade.FwUpgradeTest.Companion.dfuPackage
import com.evvelor.ktble.BleData
import device.DfuTarget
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
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** K3: the BP2's newer firmware is offered on its update screen and, its bootloader being current, only the app package goes over DFU. */
@RunWith(AppTestRunner::class)
class DeviceUpdateTest {
    /**
     * Started when the field is initialised, so each test's instance gets its own server, which
     * the teardown stops.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        BpApplication.bpRealm.executeTransaction { it.where(BeDevice::class.java).findAll().deleteAllFromRealm() }
        // BleData's fields are static and would carry the connection into the next test.
        BleData.bluetooth = null; BleData.isConnected = false
        org.koin.core.context.stopKoin()
    }

    @Test
    fun onlyTheAppPackageGoesOver() {
        // 7000 bytes from a varying formula, so any wrong or reordered byte fails the array
        // comparison.
        val firmware = ByteArray(7000) { (it * 5 + 3).toByte() }
        // The device runs 1.4.2 and 1.5.0 is published, so an update is due.
        val update = openUpdate(fmV = "1.4.2", release = "1.5.0", firmware = firmware)
        // The safe calls cover checks made before the view exists or is filled.
        assertTrue("1.5.0 is offered", idleUntil { update.findViewById<TextView>(R.id.FragmentO2InfoTextSoftwareNew)?.text?.toString() == "1.5.0" })
        update.findViewById<TextView>(R.id.FragmentO2InfoBnUpdate).performClick()

        val dfu = DfuTarget(address)
        // Each started service intent is offered to DfuTarget.take; this passes once it takes one.
        assertTrue("the DFU service starts", idleUntil { shadowOf(app).nextStartedService?.let { dfu.take(app, it) } == true })
        val done = update.getString(R.string.restart_app)
        assertTrue("success is shown", idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(done) } == true })
        // The published bootloader, 2.0.0, equals the device's btlV, so only the app image goes
        // over.
        assertEquals(1, dfu.images.size)
        assertArrayEquals(firmware, dfu.images[0].bytes)
    }

    @Test
    fun aCurrentTwoPartVersionIsNotOffered() {
        // Both are the two-part "1.5", so nothing newer is offered.
        val update = openUpdate(fmV = "1.5", release = "1.5", firmware = ByteArray(700) { 2 }) // the release published is the one the BP2 runs
        assertTrue("the up-to-date firmware is not offered", idleUntil { update.findViewById<TextView>(R.id.FragmentO2InfoBnUpdate)?.isEnabled == false })
        // The new-version label is hidden, not merely empty.
        assertEquals(View.GONE, update.findViewById<TextView>(R.id.FragmentO2InfoTextSoftwareNew).visibility)
    }

    /**
     * Used both for the remote device given to BleData and for the DfuTarget, so the two refer to
     * one address.
     */
    private val address = "C0:00:00:00:00:21"

    /** Stores the BP2 with firmware [fmV], publishes [release] as [firmware] with a current bootloader, and opens its update screen. */
    private fun openUpdate(fmV: String, release: String, firmware: ByteArray): DeviceUpdateActivity {
        BpApplication.bpRealm.executeTransaction {
            // btlV "2.0.0" matches the bootloader version published below, and fmV is the running
            // version compared with the release.
            it.copyToRealm(BeDevice("BP2 0001").apply { sn = "2301B0042"; this.fmV = fmV; btlV = "2.0.0"; hwV = "B" })
        }
        // Publishes the release as an app package and a bootloader package, both served from the
        // local server.
        server.publishO2sFirmware("bp2", release, server.putFile("app.zip", dfuPackage(firmware)),
            "2.0.0", server.putFile("bootloader.zip", dfuPackage(ByteArray(3000) { 1 })))
        // the BP2 as the BP module's connection left it; Robolectric starts no bound service: the BLE service's binder is handed over
        val bp2 = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)
        BleData.bluetooth = Bluetooth(Bluetooth.getDeviceModel("BP2 0001"), "BP2 0001", bp2, -50)
        // Marked connected by hand, since no BLE service binds under Robolectric.
        BleData.isConnected = true
        // The "name" extra picks the stored device "BP2 0001".
        return Robolectric.buildActivity(DeviceUpdateActivity::class.java,
            Intent(app, DeviceUpdateActivity::class.java).putExtra("name", "BP2 0001")).setup().visible().get()
    }
}
