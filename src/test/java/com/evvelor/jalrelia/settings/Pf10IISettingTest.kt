package com.evvelor.jalrelia.settings

import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.pf10II.OxygenAndPrRemindActivity
import device.LpV2Device
import org.junit.Assert.assertEquals
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H6: the PF-10II's dashboard SpO2 alarm switched on its reminder screen is kept for that device. */
@RunWith(AppTestRunner::class)
class Pf10IISettingTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun dashboardSpo2AlarmIsKept() {
        val pf10 = LpV2Device("PF-10AW 0001", "C0:00:00:00:01:81", emptyMap(), emptyMap())
        val settings = openSettings(pf10, Pf10IIDeviceSettingActivity::class.java, onAir = false)
        val remind = row(settings, settings.binding.devicePf10II.rlOxygenPrReminder, OxygenAndPrRemindActivity::class.java)
        val switch = remind.binding.swOxyDashboard
        // The expected value inverts the switch's starting state, so the test holds whatever was
        // stored before.
        val on = !switch.isChecked
        switch.isPressed = true // a finger on it
        switch.performClick()
        idleUntil { true }
        // The key is built from appShareVM's current device, so the read only matches what was
        // stored for this PF-10II.
        val key = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(remind.appShareVM.curDevice.value!!)
        // Passing !on as the default makes a missing key fail the assertion.
        assertEquals(on, remind.dataStoreUtils.getData(key, !on))
    }
}
