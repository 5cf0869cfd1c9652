/*
 * Connects one device per test through BleStandInRule, sends one request through BleServiceHelper
 * or the interface, and waits for the value posted on a LiveEventBus key. It then checks the
 * fields parsed from the device's answer. Each test sets model before it connects, so tearDown
 * disconnects that same model.
 */
package com.welsanex.blepro

import android.app.Application
import com.welsanex.blepro.ble.cmd.Er2FileList
import com.welsanex.blepro.ble.cmd.Er2RtData
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.ble.data.Er1Config
import device.LpV2Device
import device.Pc60FwDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

/** One protocol round trip per device family of the 0xA5 protocol and the PC-60FW oximeter. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class LpV2RoundTripTest {
    /**
     * Each test writes this before connecting, and tearDown reads it.
     */
    private var model = 0

    @After
    fun tearDown() = BleServiceHelper.bleServiceHelper.disconnect(model, false)

    @Test
    fun bp2RealtimeResult() {
        model = 19
        val ble = BleStandInRule()
        ble.scanAndConnect(LpV2Device.bp2(sys = 128, dia = 84), model)
        val rt: Bp2BleRtData = ble.await("com.welsanex.ble.bp2.rtData") { ble.helper.bp2GetRtData(model) }
        assertEquals(5, rt.rtState.status)
        assertEquals(2, rt.rtWave.waveDataType)
        // waveData holds signed bytes, so 128 would read back as -128 unless masked with 0xFF.
        assertEquals(128, rt.rtWave.waveData[3].toInt() and 0xFF)
    }

    @Test
    fun er1Config() {
        model = 7
        val ble = BleStandInRule()
        ble.scanAndConnect(LpV2Device.er("ER1 0001", "C0:00:00:00:00:07"), model)
        val config: Er1Config = ble.await("com.welsanex.ble.er1.vibrate.config") { ble.helper.getEr1VibrateConfig(model) }
        assertEquals(true, config.hrHighSwitch)
        assertEquals(120, config.hrHigh1)
    }

    @Test
    fun er2RealtimeAndFileList() {
        model = 8
        val ble = BleStandInRule()
        ble.scanAndConnect(LpV2Device.er("DuoEK 0001", "C0:00:00:00:00:08", hr = 81), model)
        // Real-time data is requested from the interface itself, and the hr given to the device
        // comes back in rtParam.
        val rt: Er2RtData = ble.await("com.welsanex.ble.er2.realtime.data") { ble.helper.getInterface(model)!!.getRtData() }
        assertEquals(81, rt.rtParam.hr)
        assertEquals(25, rt.waveData.wave.size)
        val list: Er2FileList = ble.await("com.welsanex.ble.er2.file.list") { ble.helper.getFileList(model) }
        // The file list is read on the same connection after the real-time answer, and the names
        // must match in this order.
        assertEquals(listOf("R20240102030405", "a20240102030405"), list.fileNames)
    }

    @Test
    fun er3Realtime() {
        model = 152
        val ble = BleStandInRule()
        ble.scanAndConnect(LpV2Device.er3(hr = 64), model)
        // The er3 answer is posted on its own key, with a 16-sample wave and the hr the device was
        // built with.
        val rt: Er3BleResponse.RtData = ble.await("com.welsanex.ble.er3.rtData") { ble.helper.getInterface(model)!!.getRtData() }
        assertEquals(64, rt.param.hr)
        assertEquals(16, rt.wave.len)
    }

    @Test
    fun pc60fwInfoAndRealtime() {
        model = 30
        val ble = BleStandInRule()
        ble.scanAndConnect(Pc60FwDevice(spo2 = 96, pr = 74), model)
        // The info is read before the real-time request, and softwareV is the version string the
        // device reports.
        val info: BoDeviceInfo = ble.await("com.welsanex.ble.pc60fw.device.info") { ble.helper.getInfo(model) }
        assertEquals("1.3", info.softwareV)
        // The real-time parameters carry the spo2 and pr given to Pc60FwDevice.
        val param: PC60FwBleResponse.RtDataParam = ble.await("com.welsanex.ble.pc60fw.rt.data.param") { ble.helper.getInterface(model)!!.getRtData() }
        assertEquals(96, param.spo2)
        assertEquals(74, param.pr)
    }
}
