/*
 * Checks the v2 framing. A request built with RequestPkg is parsed back by RespPkg with the same
 * command, length, data and CRC, and a frame cut short yields only the data bytes that are
 * present. RealtimeData and FileList then read their fields out of raw byte arrays, including
 * cases where a count promises more than the bytes hold.
 */
package com.evvelor.v2

import com.evvelor.v2.ble.item.FileList
import com.evvelor.v2.ble.item.RealtimeData
import com.evvelor.v2.ble.protocol.RequestPkg
import com.evvelor.v2.ble.protocol.RespPkg
import com.evvelor.v2.utils.CRCUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** The v2 SDK's request/reply frames and the items parsed from their data. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class V2PacketTest {

    @Test
    fun requestParsesBackAsReply() {
        val data = ByteArray(300) { it.toByte() }
        val buf = RequestPkg().setCmd(0xF2.toByte()).setPkgNo(9).setData(data).build().buf
        // length 300 = 0x012C, low byte first
        assertEquals(listOf(0xA5, 0xF2, 0x0D, 0, 9, 0x2C, 0x01), (0..6).map { buf[it].toInt() and 0xFF })
        assertEquals(0xF4.toByte(), CRCUtils.calCRC8("123456789".toByteArray() + 0))
        val resp = RespPkg(buf)
        // _cmd parses back as the complement byte, and len as the full 300, so the length is read
        // over both bytes.
        assertEquals(listOf(0xF2.toByte(), 0x0D.toByte(), 300), listOf(resp.cmd, resp._cmd, resp.len))
        assertArrayEquals(data, resp.data)
        assertEquals(CRCUtils.calCRC8(buf), resp.crc8)
    }

    @Test
    fun shortReplyCutsItsData() {
        val buf = RequestPkg().setCmd(3).setData(ByteArray(10) { 7 }).build().buf
        // The full frame is 7 header bytes, 10 data bytes and one final byte. A 12-byte cut leaves
        // 12 - 7 - 1 = 4 data bytes, and a 7-byte cut leaves none.
        assertEquals(4, RespPkg(buf.copyOf(12)).data.size)
        assertEquals(0, RespPkg(buf.copyOf(7)).data.size)
    }

    @Test
    fun realtimeDataAndFileList() {
        val rt = ByteArray(20)
        rt[0] = 0x2C; rt[1] = 0x01 // hr 300
        rt[2] = 0x81.toByte()        // poor signal, battery state 2
        rt[3] = 77
        rt[4] = 0x10; rt[5] = 0x0E   // 3600 s
        rt[8] = 0x32                 // current 2, last 3
        rt[9] = 0x10; rt[10] = 0x0E  // 3600 mV
        // After the 20 fixed bytes, the wave's first two bytes give a count of 3, yet only two
        // two-byte samples follow. The parsed list holds just those two.
        val wave = byteArrayOf(3, 0, 1, 0, 2, 0) // 3 samples claimed, 2 present
        val data = RealtimeData(rt + wave)
        assertEquals(listOf(300, 2, 3600, 2, 3, 3600), listOf(data.hr, data.batteryState, data.recordTime, data.currentState, data.lastState, data.batteryVoltage))
        assertEquals(true, data.isSignalPoor)
        assertEquals(77.toByte(), data.percent)
        assertEquals(2, data.waveData.datas.size)

        // The first name is padded to 16 bytes and the second is not. The count byte says 3, but
        // two names come back, with the padding's zero bytes removed.
        val names = byteArrayOf(3) + "R20240102030405".toByteArray().copyOf(16) + "a2024".toByteArray()
        assertEquals(listOf("R20240102030405", "a2024"), FileList(names).listFileName())
    }
}
