package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.gotSetting
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.o2.MotionReminderActivity
import device.O2Device
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** H4: the motion reminder switched on the O2 settings' motion screen is sent to the ring. */
@RunWith(RobolectricTestRunner::class)
class O2ReminderTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        HomeWithDevice.reset()
    }

    @Test
    fun motionReminderGoesToTheRing() {
        val ring = O2Device()
        val settings = openSettings(ring, O2SettingsActivity::class.java)
        val motion = row(settings, settings.binding.deviceO2.movingReminder, MotionReminderActivity::class.java)
        val switch = motion.binding.movingDeviceSwitch
        val on = !switch.isChecked
        switch.performClick()
        assertTrue("sent", idleUntil { ring.gotSetting("SetMtSW", if (on) 1 else 0) })
    }
}
