package com.evvelor.lib.jalrelia.activity

import android.widget.ListView
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.O2Constant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** K15: a screen brightness and a screen mode picked in the old O2 app are sent to the ring. */
@RunWith(AppTestRunner::class)
class ScreenSettingsTest {
    @After
    fun stop() {
        O2Constant.brightnessClick = false // the brightness screen waits for its 5 s timeout to clear it
        OldO2App.reset()
    }

    @Test
    fun pickedBrightnessAndModeReachTheRing() {
        val ring = OldO2App.startWithRing()
        fun sent() = ring.received.filter { it[1] == 0x16.toByte() }.map { String(it.copyOfRange(7, it.size - 1)) }
        fun pick(list: ListView, row: Int) = list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())

        // as the O2 home's device page opens them
        pick(OldO2App.open(ScreenBrightnessActivity::class.java).findViewById(R.id.lv_brightness_list), 2)
        assertTrue("the ring got the brightness", HomeWithDevice.idleUntil { sent().any { Regex("\"SetLightStr\":\"?2\"?").containsMatchIn(it) } })
        pick(OldO2App.open(ScreenModeActivity::class.java).findViewById(R.id.lv_brightness_list), 0)
        assertTrue("the ring got the mode", HomeWithDevice.idleUntil { sent().any { Regex("\"SetLightingMode\":\"?0\"?").containsMatchIn(it) } })
    }
}
