package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.gotSetting
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.o2.MotionReminderActivity
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import device.O2Device
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H4: the motion reminder switched on the O2 settings' motion screen is sent to the ring. */
@RunWith(AppTestRunner::class)
class O2ReminderTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun motionReminderGoesToTheRing() {
        val ring = O2Device()
        val settings = openSettings(ring, O2SettingsActivity::class.java)
        // the motion screen binds its switches to the ring's settings as they are when it opens
        assertTrue("settings read", idleUntil { (settings.viewModel as O2BleSettingViewModel).o2Config.value != null })
        val motion = row(settings, settings.binding.deviceO2.movingReminder, MotionReminderActivity::class.java)
        val switch = motion.binding.movingDeviceSwitch
        val on = !switch.isChecked
        switch.performClick()
        assertTrue("sent", idleUntil { ring.gotSetting("SetMtSW", if (on) 1 else 0) })
    }
}
