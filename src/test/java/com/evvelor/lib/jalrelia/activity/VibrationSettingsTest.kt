package com.evvelor.lib.jalrelia.activity

import android.widget.ListView
import android.widget.Switch
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** K15: the SpO2 reminder page shows the connected ring's vibration as on; a vibration intensity picked in the old O2 app is sent to the ring. */
@RunWith(AppTestRunner::class)
class VibrationSettingsTest {
    @After
    fun stop() = OldO2App.reset()

    @Test
    fun pickedIntensityReachesTheRing() {
        val ring = OldO2App.startWithRing()

        // as the O2 home's device page opens them
        assertTrue("vibration on", OldO2App.open(SpO2ReminderActivity::class.java).findViewById<Switch>(R.id.st_ring_switch).isChecked)
        val list = OldO2App.open(IntensityActivity::class.java).findViewById<ListView>(R.id.lv_intensity_list)
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2) // the third level: 60
        fun sent() = ring.received.filter { it[1] == 0x16.toByte() }.map { String(it.copyOfRange(7, it.size - 1)) }
        assertTrue("the ring got the new intensity", HomeWithDevice.idleUntil { sent().any { Regex("\"SetMotor\":\"?60\"?").containsMatchIn(it) } })
    }
}
