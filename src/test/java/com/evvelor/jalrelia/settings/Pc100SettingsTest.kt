/*
 * Switches on the PC-100's automatic measurement and picks the second interval, checking that both
 * land in the data store. First measure_interval must become true. The interval screen is then
 * reached through the settings row, and measure_interval_time must equal the second entry of
 * SettingDataUtils.setMeasureIntervalDataByPc100(). This ties the list's order to that array.
 */
package com.evvelor.jalrelia.settings

import androidx.recyclerview.widget.RecyclerView
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.opened
import device.Pc100Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H18: on the PC-100's settings the automatic measurement is switched on and its interval picked; both are kept. */
@RunWith(AppTestRunner::class)
class Pc100SettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun intervalIsKept() {
        val pc100 = Pc100Device()
        val settings = openSettings(pc100, PC100SettingsActivity::class.java)
        val switch = settings.binding.devicePc100.setMeasurementIntervalSwitch
        // Clicks only when the switch is off, since clicking an already-on switch would turn it
        // off.
        if (!switch.isChecked) switch.performClick()
        idleUntil { true }
        assertEquals(true, settings.dataStoreUtils.getData("measure_interval", false))
        settings.binding.devicePc100.rlPc100MeasureInterval.performClick()
        // The row does not return the screen; opened takes the intent the settings started and
        // builds the interval activity from it.
        val interval = opened(settings, Pc100MeasureIntervalActivity::class.java)
        val list: RecyclerView = interval.binding.recyclerMeasureInterval
        assertTrue("listed", idleUntil { list.childCount > 1 })
        // Index 1 is the second row, matched against element [1] of the same interval array below.
        list.getChildAt(1).performClick()
        idleUntil { true }
        assertEquals(SettingDataUtils.setMeasureIntervalDataByPc100()[1], interval.dataStoreUtils.getData("measure_interval_time", 0))
    }
}
