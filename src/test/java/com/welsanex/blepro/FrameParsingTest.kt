/*
 * Checks how the 0xA5 parser of LpV2BleInterface handles raw buffers. answer builds a frame with a
 * correct checksum, and collect records what the parser posts on one LiveEventBus key while a
 * block runs. Each test gives hasResponse one buffer, then checks what it returns (the bytes it
 * kept, or null) together with the config and error events it posted.
 */
package com.welsanex.blepro

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.LpV2BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.event.InterfaceEvent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

/** The 0xA5 framing rules: CRC, short and split frames, wrong header, error answers. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class FrameParsingTest {
    private val inter = LpV2BleInterface(7)

    private fun answer(cmd: Int, content: ByteArray, type: Int = 1): ByteArray {
        // Seven header bytes, then the content, then a zero in the CRC slot, so a 4-byte content
        // gives a 12-byte frame. The length takes one byte, so content stays under 256 bytes.
        val f = byteArrayOf(0xA5.toByte(), cmd.toByte(), cmd.inv().toByte(), type.toByte(), 0, content.size.toByte(), 0) + content + byteArrayOf(0)
        // The checksum is written into the last byte, which crcIsPolynomial07OverAllButLastByte
        // shows calCRC8 leaves out of its sum.
        f[f.size - 1] = BleCRC.calCRC8(f)
        return f
    }

    private fun <T> collect(key: String, block: () -> Unit): List<T> {
        val got = mutableListOf<T>()
        val observer = androidx.lifecycle.Observer<T> { got.add(it) }
        // Only events that arrive before the observer is removed below are counted.
        LiveEventBus.get<T>(key).observeForever(observer)
        block()
        LiveEventBus.get<T>(key).removeObserver(observer)
        return got
    }

    @Test
    fun crcIsPolynomial07OverAllButLastByte() {
        // The nine ASCII digits give the usual CRC-8 check value only if the trailing zero is not
        // summed.
        assertEquals(0xF4.toByte(), BleCRC.calCRC8(byteArrayOf(0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0)))
    }

    @Test
    fun badCrcIsRejectedAndReported() {
        val frame = answer(0x00, byteArrayOf(1, 120, 130.toByte(), 50))
        // Raising the CRC by one makes the frame fail its check.
        frame[frame.size - 1] = (frame.last() + 1).toByte()
        val configs = mutableListOf<InterfaceEvent>()
        // Both keys are observed across the one call, so the test sees that no config was posted
        // and that one error of type 2 was.
        val errors = collect<ResponseError>("com.welsanex.ble.cmd.response.error") {
            configs += collect<InterfaceEvent>("com.welsanex.ble.er1.vibrate.config") { inter.hasResponse(frame) }
        }
        assertEquals(0, configs.size)
        assertEquals(2, errors.single().type)
    }

    @Test
    fun splitFrameWaitsForItsRestThenParses() {
        val frame = answer(0x00, byteArrayOf(5, 110, 120, 40))
        val events = collect<InterfaceEvent>("com.welsanex.ble.er1.vibrate.config") {
            // These six bytes end at the length field, so the parser keeps them and returns them
            // unchanged.
            assertArrayEquals(frame.copyOf(6), inter.hasResponse(frame.copyOf(6)))
            // The caller passes the kept bytes again together with the rest, here the whole frame,
            // which is used up, so null comes back.
            assertNull(inter.hasResponse(frame))
        }
        val config = events.single().data as Er1Config
        assertEquals(true, config.eventSwitch)
        assertEquals(110, config.hrHigh1)
    }

    @Test
    fun bytesWithoutHeaderAreKept() {
        val junk = byteArrayOf(0x55, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08)
        // Without the 0xA5 header nothing is dropped, and all nine bytes come back.
        assertArrayEquals(junk, inter.hasResponse(junk))
    }

    @Test
    fun errorAnswerIsReportedNotParsed() {
        val errors = collect<ResponseError>("com.welsanex.ble.cmd.response.error") {
            // An empty answer with type byte 0xE2 is posted as an error that carries that type and
            // the command.
            inter.hasResponse(answer(0x00, ByteArray(0), type = 0xE2))
        }
        assertEquals(0xE2, errors.single().type)
        assertEquals(0x00, errors.single().cmd)
    }
}
