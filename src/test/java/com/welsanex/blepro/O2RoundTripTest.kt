/*
 * Runs one O2Device ring on model 4 through three requests on one connection: the info request,
 * then real-time readings, then reading a whole file back. tearDown closes the connection.
 */
package com.welsanex.blepro

import android.app.Application
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import device.O2Device
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

/** O2 family: scan, connect, device info with its file list, real-time readings, a file read. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class O2RoundTripTest {
    private val model = 4

    @After
    fun tearDown() = BleServiceHelper.bleServiceHelper.disconnect(model, false)

    @Test
    fun infoRealtimeAndFile() {
        val ble = BleStandInRule()
        val ring = O2Device(spo2 = 95, pr = 58)
        // scanAndConnect returns the interface, and the cast gives access to setPiRt and
        // getRtData.
        val inter = ble.scanAndConnect(ring, model) as OxyBleInterface

        val info: OxyBleResponse.OxyInfo = ble.await("com.welsanex.ble.oxy.info") { ble.helper.getInfo(model) }
        assertEquals("1.4.0", info.swVersion)
        // The file list is one string in which each name is followed by a comma.
        assertEquals("20240102030405,", info.fileList)

        // setPiRt(true) is sent before the real-time request.
        inter.setPiRt(true)
        val param: OxyBleResponse.RtParam = ble.await("com.welsanex.ble.oxy.rt.param.Data") { inter.getRtData() }
        assertEquals(95, param.spo2)
        assertEquals(58, param.pr)

        val file: OxyBleResponse.OxyFile = ble.await("com.welsanex.ble.oxy.read.file.complete") {
            ble.helper.readFile("", "20240102030405", model)
        }
        assertEquals("20240102030405", file.fileName)
        // The file read back must match, byte for byte, the content the ring holds under that
        // name.
        assertArrayEquals(ring.files.getValue("20240102030405"), file.fileContent)
    }
}
