/*
 * Opens the Babytone settings for an LpV2 device that is not on air, after granting the
 * record-audio permission through Robolectric's application shadow. It then taps the recording
 * switch and polls the settings' data store until the baby_tone_record key holds the flipped
 * value.
 */
package com.evvelor.jalrelia.settings

import android.Manifest
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import device.LpV2Device
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** H19: the Babytone's recording switch changed on its settings is kept. */
@RunWith(AppTestRunner::class)
class BabyToneSettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun recordingSwitchIsKept() {
        // Granted before the settings screen opens, so the permission is already in place when the
        // switch is tapped.
        shadowOf(HomeWithDevice.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val babytone = LpV2Device("Babytone 0001", "C0:00:00:00:00:12", emptyMap(), emptyMap())
        val settings = openSettings(babytone, BabyToneSettingsActivity::class.java, onAir = false)
        val switch = settings.binding.deviceBabyTone.sbRecord
        // on is the state expected after the tap; the read below uses !on as its default, so a key
        // that was never written never counts as kept.
        val on = !switch.isChecked
        switch.performClick()
        assertTrue("kept", idleUntil { settings.dataStoreUtils.getData("baby_tone_record", !on) == on })
    }
}
