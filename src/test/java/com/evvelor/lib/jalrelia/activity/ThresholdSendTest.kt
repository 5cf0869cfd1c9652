package com.evvelor.lib.jalrelia.activity

import android.widget.ListView
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** K15: an SpO2 threshold picked in the old O2 app's threshold list is sent to the connected device. */
@RunWith(AppTestRunner::class)
class ThresholdSendTest {
    @After
    fun stop() = OldO2App.reset()

    @Test
    fun pickedThresholdReachesTheDevice() {
        val ring = OldO2App.startWithRing()

        // as the O2 home's device page opens it for a device without in-app reminders
        val list = OldO2App.open(ThresholdActivity::class.java).findViewById<ListView>(R.id.lv_threshold_list)
        list.performItemClick(list.adapter.getView(10, null, list), 10, 10) // the theme's list starts at 80 %, in steps of 1
        fun sent() = ring.received.filter { it[1] == 0x16.toByte() }.map { String(it.copyOfRange(7, it.size - 1)) }
        assertTrue("the device got the new threshold", HomeWithDevice.idleUntil { sent().any { Regex("\"SetOxiThr\":\"?90\"?").containsMatchIn(it) } })
    }
}
