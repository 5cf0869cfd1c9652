/*
 * Tests two byte-level protocols in com.evvelor.ktble. One is the 0xA5 frames with a CRC8 trailer
 * built by KtBleCmd. The other is the BPM frames that start 02 40 DD and end in a sum byte, built
 * by BleCmd. Response.hasResponse parses raw bytes and reports whole frames through two static
 * listeners, which fill got and bpm. It returns any bytes it could not consume.
 */
package com.evvelor.ktble

import android.app.Application
import com.evvelor.ktble.ble.BleCmd
import com.evvelor.ktble.ble.CrcUtil
import com.evvelor.ktble.ble.KtBleCmd
import com.evvelor.ktble.ble.objs.ReceivedDataListener
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

/** The BP2 app's frames (0xA5 … CRC8) and the BPM's (02 40 DD … sum): built, framed, checked, parsed back. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class KtBleFramingTest {
    private val got = mutableListOf<Response.BleResponse>()
    private val bpm = mutableListOf<ByteArray>()

    /**
     * Each test runs on a new instance, so this block hooks fresh lists into Response's static
     * listeners before every test.
     */
    init {
        Response.setReceivedListener(object : ReceivedListener {
            override fun onReceived(bleResponse: Response.BleResponse?) { got += bleResponse!! }
        })
        Response.setReceivedDataListener(object : ReceivedDataListener {
            override fun onReceived(bytes: ByteArray) { bpm += bytes }
        })
    }

    /**
     * Clearing the static listeners stops Response from keeping this test object and its lists
     * after the test.
     */
    @After
    fun tearDown() {
        Response.setReceivedListener(null)
        Response.setReceivedDataListener(null)
    }

    @Test
    fun crcIsPolynomial07() {
        // 0xF4 is the standard CRC-8 check value for polynomial 0x07 over the ASCII digits 1 to 9;
        // a zero byte is appended to the nine input bytes.
        assertEquals(0xF4.toByte(), CrcUtil.calCRC8("123456789".toByteArray() + 0))
    }

    @Test
    fun fileReadStartFrameParsesBackAndKeepsAPartialFrame() {
        val req = KtBleCmd.fileReadStart("20240305211000".toByteArray(), 0x01020304)
        // Byte 2, 0x0D, is 0xF2 with every bit flipped. Bytes 5 and 6 give the length 20 with the
        // low byte first. Byte 4 is not checked.
        assertEquals(listOf(0xA5, 0xF2, 0x0D, 0, 20, 0), listOf(0, 1, 2, 3, 5, 6).map { req[it].toInt() and 0xFF })
        // The 20 content bytes are the 14-character time string, two zeros, and 0x01020304 with
        // the low byte first (04 03 02 01).
        assertArrayEquals("20240305211000".toByteArray() + byteArrayOf(0, 0, 4, 3, 2, 1), req.copyOfRange(7, 27))

        // Two whole frames are followed by the first 9 bytes of a third. Two responses are
        // delivered, and those 9 bytes come back to be joined with later input.
        val left = Response.hasResponse(req + req + req.copyOf(9), 19)
        assertEquals(2, got.size)
        assertEquals(0xF2.toByte(), got[1].cmd)
        assertEquals(20, got[1].len)
        assertArrayEquals(req.copyOfRange(7, 27), got[1].content)
        assertArrayEquals(req.copyOf(9), left)
    }

    @Test
    fun badCrcFrameIsNotDelivered() {
        val frame = KtBleCmd.setConfig(true)
        // Zeroing byte 7 breaks the CRC. The whole frame is then returned unconsumed and no
        // listener fires.
        frame[7] = 0
        assertArrayEquals(frame, Response.hasResponse(frame, 19))
        assertEquals(0, got.size)
    }

    @Test
    fun bpmFrameHasSumAndAnswersItsType() {
        val memory = BleCmd.getCmd(26, BleCmd.BPMCmd.MSG_TYPE_GET_MEMORY)
        // 0x02 + 0x40 + 0xDD + 0x01 + 0xB0 = 0x1D0
        assertArrayEquals(byteArrayOf(2, 0x40, 0xDD.toByte(), 1, 0xB0.toByte(), 0xD0.toByte()), memory)
        assertEquals(BleCmd.BPMCmd.MSG_TYPE_GET_MEMORY, BleCmd.getMsgType(26, memory))

        // Changing only the sum byte must stop delivery; the unchanged frame is then delivered
        // exactly once.
        val bad = memory.copyOf().also { it[5] = 0x11 }
        Response.hasResponse(bad, 26)
        assertEquals(0, bpm.size)
        Response.hasResponse(memory, 26)
        assertArrayEquals(memory, bpm.single())
    }
}
