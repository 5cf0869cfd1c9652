package com.welsanex.blepro

import android.app.Application
import com.welsanex.blepro.ble.cmd.CheckmeLeBleResponse
import device.CheckmeDevice
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

/** Checkme family: the answers don't name their command, so requests sent together must be answered in turn. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class CheckmeRoundTripTest {
    private val model = 56

    /**
     * Disconnects even when the test fails, because the helper singleton outlives each test.
     */
    @After
    fun tearDown() = BleServiceHelper.bleServiceHelper.disconnect(model, false)

    @Test
    fun requestsSentTogetherAreAnsweredInTurn() {
        val ble = BleStandInRule()
        // a list longer than one answer part
        val lite = CheckmeDevice("Checkme Lite 0042", lists = mapOf(1 to ByteArray(1300) { (it % 97).toByte() }))
        ble.scanAndConnect(lite, model)

        lateinit var list: CheckmeLeBleResponse.ListContent
        val info: CheckmeLeBleResponse.DeviceInfo = ble.await("com.welsanex.ble.checkmele.device.info") {
            list = ble.await("com.welsanex.ble.checkmele.get.file.list") {
                ble.helper.getFileList(model, 1)
                ble.helper.getInfo(model)
            }
        }
        assertEquals(1, list.type)
        assertArrayEquals(lite.lists.getValue(1), list.content)
        assertEquals("0042", info.sn)
    }
}
