package com.zalrinix.o2smart.dfu

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.view.View
import com.evvelor.jalrelia.HomeWithDevice.texts
import com.evvelor.jalrelia.upgrade.FwUpgradeTest.Companion.dfuPackage
import com.zalrinix.o2smart.MainActivity
import com.zalrinix.o2smart.O2Ring
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.ble.BleDfuScanUtils
import com.zalrinix.o2smart.config.O2RING
import com.zalrinix.o2smart.fragment.RealTimeFragment
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import device.DfuTarget
import device.O2Device
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** K25: the O2 app offers the ring's newer firmware; its bootloader and then, once the ring is found again, its firmware go over DFU. */
@RunWith(AppTestRunner::class)
class DeviceDfuUpdateTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        O2Ring.reset()
    }

    /** The update screen offers the ring's newer firmware, and its bootloader goes over DFU. */
    private fun sendBootloader(ring: O2Device, bootloader: ByteArray, firmware: ByteArray): Pair<ActivityController<DeviceDfuUpdateActivity>, DfuTarget> {
        O2Ring.startModule()
        // the ring's kind as the device pick screen stores it
        SpUtils.putInt(app, "connect_device_model", O2Tools.getDeviceModel(O2RING))
        val connect = O2Ring.connect(ring)
        assertTrue(O2Ring.idleUntil { shadowOf(connect).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        server.publishO2sFirmware("o2ring", "9.0.0",
            server.putFile("fw.zip", dfuPackage(firmware)), "2.0.0", server.putFile("btl.zip", dfuPackage(bootloader)))

        val screen = O2Ring.open(DeviceDfuUpdateActivity::class.java)
        val update = screen.get()
        // the O2 home's real-time page, which keeps the battery the ring reports (the update needs more than 30 %)
        update.supportFragmentManager.beginTransaction().add(RealTimeFragment(), "realtime").commitNow()
        assertTrue("the battery is known", O2Ring.idleUntil { RealTimeFragment.REAL_BATTERY > 30 })
        val button = update.findViewById<View>(R.id.versionUpdate)
        assertTrue("the update is offered", O2Ring.idleUntil { button.visibility == View.VISIBLE })
        button.performClick()
        val dfu = DfuTarget(ring.address)
        assertTrue("the bootloader goes over", O2Ring.idleUntil { shadowOf(app).nextStartedService?.let { dfu.take(app, it) } == true })
        return screen to dfu
    }

    @Test
    fun bootloaderThenFirmwareGoToTheRing() {
        val ring = O2Device()
        val bootloader = ByteArray(5000) { (it * 7).toByte() }
        val firmware = ByteArray(9000) { (it * 13 + 1).toByte() }
        val (screen, dfu) = sendBootloader(ring, bootloader, firmware)
        assertTrue(O2Ring.idleUntil { dfu.images.size == 1 })
        advertise(ring)
        assertTrue("the firmware goes over", O2Ring.idleUntil { shadowOf(app).nextStartedService?.let { dfu.take(app, it) } == true })
        assertTrue(O2Ring.idleUntil { dfu.images.size == 2 && ShadowDialog.getLatestDialog()?.isShowing == true })
        assertArrayEquals(bootloader, dfu.images[0].bytes)
        assertArrayEquals(firmware, dfu.images[1].bytes)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(screen.get().getString(R.string.restart_app)))
    }

    @Test // the ring never shows up again after its bootloader, and the user closes the screen: its scan for the ring stops
    fun closingTheScreenStopsItsScan() {
        val (screen, _) = sendBootloader(O2Device(), ByteArray(5000), ByteArray(9000))
        val scanner = app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner
        fun ringScans() = shadowOf(scanner).scanCallbacks.count { it.javaClass.name.startsWith(BleDfuScanUtils::class.java.name) }
        assertTrue("the screen looks for the ring again", O2Ring.idleUntil { ringScans() == 1 })
        screen.pause().stop().destroy()
        assertEquals(0, ringScans())
    }

    /** The ring, back from its bootloader update, shows up in the scan the screen starts. */
    private fun advertise(ring: O2Device) {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(ring.address)
        shadowOf(device).setName(ring.name)
        object : Runnable {
            override fun run() {
                shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(device, ring.advertising(), -50, System.nanoTime())) }
                Handler(Looper.getMainLooper()).postDelayed(this, 300)
            }
        }.run()
    }
}
