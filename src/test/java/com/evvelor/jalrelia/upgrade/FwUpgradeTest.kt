/*
 * Runs a firmware upgrade from start to finish for a ring device. The local server publishes
 * version 1.5.0 for the ring's device type as a zipped DFU package built by dfuPackage. The ring
 * is bound and put on the air, and home is started. The test taps the upgrade prompt and starts
 * the upgrade screen from the intent that home launched. It then lets DfuTarget accept the DFU
 * service the app starts. Finally it compares the image the target received with the firmware byte
 * for byte and by CRC32, after the screen reports success.
 */
package com.evvelor.jalrelia.upgrade

import android.view.View
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.app
import com.evvelor.jalrelia.HomeWithDevice.bind
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.onAir
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.HomeWithDevice.texts
import com.evvelor.jalrelia.R
import device.DfuTarget
import device.O2Device
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** C8: the ring's newer firmware, offered at home, is downloaded from the server and sent to the ring over DFU. */
@RunWith(AppTestRunner::class)
class FwUpgradeTest {
    /**
     * The server is started as the field is built, so it is already serving before the test body
     * publishes anything.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        // HomeWithDevice holds state across tests, so it is reset together with the server.
        HomeWithDevice.reset()
    }

    @Test
    fun firmwareGoesToTheDevice() {
        val ring = O2Device()
        // The bytes come from a formula rather than zeros, so a truncated, shifted or reordered
        // transfer fails the array comparison.
        val firmware = ByteArray(10_000) { (it * 31 + 7).toByte() }
        server.publishFirmware(DeviceTools.modelToDeviceType(DeviceTools.deviceNameToModel(ring.name)), "1.5.0",
            server.putFile("ring.zip", dfuPackage(firmware)))
        bind(ring, sn = "0001")
        onAir(ring)
        val home = startHome()
        // A lambda looks the prompt up again on each call, because the view may not exist until
        // home has checked for firmware.
        val prompt = { home.findViewById<View>(R.id.fw_upgrade) }
        assertTrue("the upgrade prompt shows", idleUntil { prompt()?.isShown == true })
        prompt()!!.performClick()
        val upgrade = Robolectric.buildActivity(FwUpgradeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        upgrade.findViewById<View>(R.id.btn_upgrade).performClick()

        val dfu = DfuTarget(ring.address)
        // The started service is handed to the DFU target on every poll until take returns true,
        // which means the target took over that service.
        assertTrue("the DFU service starts", idleUntil { shadowOf(app).nextStartedService?.let { dfu.take(app, it) } == true })
        val done = upgrade.getString(com.evvelor.common.R.string.upgrade_success)
        assertTrue("success is shown", idleUntil { texts(upgrade.window.decorView).contains(done) })
        assertEquals(1, dfu.images.size)
        assertArrayEquals(firmware, dfu.images[0].bytes)
        // The CRC32 recorded for the received image must match one computed here over the original
        // bytes.
        assertEquals(CRC32().apply { update(firmware) }.value, dfu.images[0].crc32)
    }

    companion object {
        /** A Nordic DFU package: the manifest naming the application image and its init packet. */
        fun dfuPackage(image: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            // use closes the zip stream, which writes the zip's central directory; toByteArray is
            // read only afterwards, because an unfinished archive could not be opened.
            ZipOutputStream(out).use { zip ->
                fun put(name: String, bytes: ByteArray) { zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
                put("manifest.json", """{"manifest":{"application":{"bin_file":"app.bin","dat_file":"app.dat"}}}""".toByteArray())
                put("app.bin", image)
                // The init packet is 32 bytes counting up from 0, so it is fixed for every run.
                put("app.dat", ByteArray(32) { it.toByte() })
            }
            return out.toByteArray()
        }
    }
}
