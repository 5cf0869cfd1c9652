package com.welsanex.blepro

import android.app.Application
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse
import com.welsanex.blepro.ble.cmd.Bp2BleResponse
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.ble.cmd.Pc100BleResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

/** Byte layouts of the families without a round trip: BBSM P1 baby monitor, PC-100 BP, PC-80B ECG, BP2 info list, ER3 12-lead. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class DeviceParsingTest {
    /**
     * Each Int is cut to its low byte, so 0xF1 becomes -15 as a signed byte. The two-byte fields
     * below are little endian: 0x10, 0x0E gives 0x0E10 = 3600.
     */
    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    @Test
    fun bbsmP1RealtimeParams() {
        val p = BbsmP1BleResponse.RtParam(bytes(
            0x10, 0x0E, 0, 0,   // duration 3600
            2, 3, 1, 35, 1,     // status, attitude, lead off, rr, breath alarm
            0xF1, 0xFF,         // temp -15 -> -1.5
            0x06,               // temp alarm 2, kick-quilt alarm
            1, 88, 0x10, 0x0E,  // battery: state, percent, 3600 mV
            5, 0, 0, 0, 1))     // startup, attitude alarm
        assertEquals(listOf(3600, 2, 3, 35, 1, 2, 5), listOf(p.duration, p.deviceStatus, p.attitude, p.respiratoryRate, p.breathAlarm, p.tempAlarm, p.startup))
        assertEquals(-1.5f, p.temp)
        assertEquals(listOf(true, true, true), listOf(p.leadOff, p.kickQuiltAlarm, p.attitudeAlarm))
        assertEquals(listOf(1, 88, 3600), listOf(p.battery.state, p.battery.percent, p.battery.vol))
    }

    @Test
    fun pc100ResultAndPc80RecordTime() {
        // 0x2C, 0x01 is 300 in little endian; the remaining fields are one byte each.
        val bp = Pc100BleResponse.BpResult(bytes(0x2C, 0x01, 84, 99, 72, 0))
        assertEquals(listOf(300, 84, 99, 72), listOf(bp.sys, bp.dia, bp.map, bp.plus))
        assertEquals(130, Pc100BleResponse.RtBpData(bytes(130, 0x10)).psValue) // bit 12 = heartbeat mark

        // 0xE8, 0x07 form the two-byte year, followed by month, day, hour, minute and second at
        // one byte each.
        val r = PC80BleResponse.RtResult(bytes(75, 1, 0xE8, 0x07, 3, 5, 21, 9, 7))
        assertEquals(listOf(75, 1), listOf(r.hr, r.result))
        assertEquals("2024-03-05 21:09:07", "${r.year}-${r.month}-${r.day} ${r.hour}:${r.minute}:${r.second}")
    }

    @Test
    fun bp2KeyLengthValueInfoStopsAtATruncatedValue() {
        // Entries are key, length, value. Key 1 of length 1 is battery 87, key 3 of length 6 is
        // the serial with its two zero pads dropped, and key 2 of length 3 is the firmware. The
        // last entry claims 10 bytes but has one, so deviceType stays empty.
        val info = Bp2BleResponse.CmbData(byteArrayOf(1, 1, 87) + byteArrayOf(3, 6) + "SN01\u0000\u0000".toByteArray() +
            byteArrayOf(2, 3) + "1.2".toByteArray() + byteArrayOf(5, 10, 'x'.code.toByte()))
        assertEquals(87, info.batteryLevel)
        assertEquals(listOf("SN01", "1.2", ""), listOf(info.sn, info.fwVersion, info.deviceType))

        // Byte 1 is the command 0xF2 and byte 2 its bitwise complement 0x0D. Bytes 5–6 give a
        // content length of 4, followed by the four content bytes and one trailing byte.
        val frame = bytes(0xA5, 0xF2, 0x0D, 1, 0, 4, 0, 1, 2, 3, 4, 0)
        assertEquals(0xF2, Bp2BleResponse.BleResponse(frame).cmd)
        assertEquals(4, Bp2BleResponse.BleResponse(frame).content.size)
        // Cut to 9 bytes, only two of the four content bytes remain, and the parser returns empty
        // content rather than a short one.
        assertEquals(0, Bp2BleResponse.BleResponse(frame.copyOf(9)).content.size)
    }

    @Test
    fun er3RealtimeAndDerivedLeads() {
        // Heart rate 75, battery 80 and recordTime 0x0E10 = 3600 come from the first bytes, and
        // the lead-off flags from later bit fields. Five zero bytes pad the parameter block to 20
        // bytes.
        val param = bytes(75, 0, 1, 80, 0x10, 0x0E, 0, 0, 2, 1, 1, 0x02, 0, 0x01, 0) + ByteArray(5)
        // The 4, 0 before the samples is the wave length in bytes, for two 16-bit samples.
        val rt = Er3BleResponse.RtData(param + bytes(4, 0, 100, 0, 0x9C, 0xFF)) // samples 100, -100
        assertEquals(listOf(75, 80, 3600, 1), listOf(rt.param.hr, rt.param.battery, rt.param.recordTime, rt.param.leadType))
        assertEquals(listOf(false, true, true), listOf(rt.param.isLeadOffRA, rt.param.isLeadOffLA, rt.param.isLeadOffI))
        // Each sample unit is about 0.00244 mV, so 100 gives 0.244. Rounding to three decimals
        // keeps float noise out of the comparison.
        assertEquals(listOf(0.244f, -0.244f), rt.wave.waveMvs.map { Math.round(it * 1000) / 1000f })

        // 6-lead file: I = 100, II = 300 -> III = II - I, aVR = -(I + II) / 2, aVL = I - II / 2, aVF = II - I / 2
        val leads = Er3BleResponse.getAllLeadShortsFromWaveBytes(bytes(100, 0, 0x2C, 0x01), 1)
        assertEquals(listOf(100, 300, 200, -200, -50, 250, 0), leads.take(7).map { it[0].toInt() })
    }
}
