/*
 * Checks that LemBleInterface tests each LEM frame's checksum: a frame with a wrong one raises a
 * response error, and the valid frame after it in the same buffer still arrives as device info.
 */
package com.welsanex.blepro

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.LemBleInterface
import com.welsanex.blepro.ble.cmd.LemBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

/** The LEM (M1) frame's checksum is the low byte of the sum: a state with a wrong one is reported, not taken. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class LemFrameTest {
    private fun state(strength: Int): ByteArray {
        // A 15-byte frame from 0x55 0xAA to a closing 0xFE, with the strength at index 11 and the
        // checksum slot at index 13.
        val f = byteArrayOf(0x55, 0xAA.toByte(), 0, 0, 0, 0x81.toByte(), 6, 1, 90, 0, 4, strength.toByte(), 0, 0, 0xFE.toByte())
        // The checksum covers the 13 bytes before its slot.
        f[f.size - 2] = LemBleInterface.checksum(f, f.size - 2)
        return f
    }

    @Test
    fun wrongChecksumIsReportedAndTheNextStateTaken() {
        val inter = LemBleInterface(27)
        // Raising the checksum by one spoils only this first frame.
        val bad = state(7).also { it[it.size - 2] = (it[it.size - 2] + 1).toByte() }
        val states = mutableListOf<InterfaceEvent>()
        val errors = mutableListOf<ResponseError>()
        val s = androidx.lifecycle.Observer<InterfaceEvent> { states.add(it) }
        val e = androidx.lifecycle.Observer<ResponseError> { errors.add(it) }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lem.device.info").observeForever(s)
        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").observeForever(e)
        // Both frames go in one buffer, so the parser has to get past the bad one to reach the
        // second, whose strength 9 comes out as massageLevel.
        inter.hasResponse(bad + state(9))
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lem.device.info").removeObserver(s)
        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").removeObserver(e)
        assertEquals(2, errors.single().type)
        assertEquals(9, (states.single().data as LemBleResponse.DeviceInfo).massageLevel)
    }
}
