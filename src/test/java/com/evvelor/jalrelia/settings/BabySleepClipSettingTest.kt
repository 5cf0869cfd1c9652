/*
 * Runs the rollover-sensitivity setting of a BabySleep Clip end to end. The clip starts with
 * config byte 9 at 3; the test stores its converted config as the app's bind would, opens the
 * clip's settings and then the rollover row, and picks the middle entry of the picker dialog. It
 * then waits for three effects in turn: the clip's byte 9 becoming 2, the stored config's
 * lieDownWarningSensitive becoming 2, and the screen's label reading medium.
 */
package com.evvelor.jalrelia.settings

import android.widget.NumberPicker
import android.widget.TextView
import com.evvelor.baselib.mapper.ble2db.convertDbBabySleepClipConfig
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.SettingsKit.views
import com.evvelor.jalrelia.settings.bbsmp1.BabySleepClipSettingActivity
import com.evvelor.jalrelia.settings.bbsmp1.RolloverSettingActivity
import com.welsanex.blepro.ble.data.BbsmP1Config
import device.BbsmP1Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.shadows.ShadowDialog

/** H20: on the BabySleep Clip's rollover alert a new sensitivity is picked; the clip takes it and the app keeps it. */
@RunWith(AppTestRunner::class)
class BabySleepClipSettingTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun rolloverSensitivityGoesToTheClip() {
        val clip = BbsmP1Device().apply { config[9] = 3 } // low sensitivity
        HomeWithDevice.bind(clip)
        // the clip's config as the app's bind stores it
        runBlocking { NodeConfig.repository.insertBabySleepClipConfigMergeLastSetting(BbsmP1Config(clip.config).convertDbBabySleepClipConfig(clip.name, clip.address)) }
        val settings = openSettings(clip, BabySleepClipSettingActivity::class.java, bound = true)
        val rollover = row(settings, settings.binding.deviceBabySleepClip.rlProneSleeping, RolloverSettingActivity::class.java)
        val low = rollover.getString(com.evvelor.common.R.string.low)
        // Compared with the string resource so the check follows whatever language the resources
        // resolve to.
        assertTrue("config shown", idleUntil { rollover.binding.tvSensitivity.text.toString() == low })
        rollover.binding.rlStandardSensitivity.performClick()
        // the picker: its middle wheel lists low, medium, high; medium is confirmed
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView)
        // Index 1 of the NumberPicker list is the middle wheel, and value 1 is its second entry,
        // medium. Picked here as 1, it reaches the clip as byte 2 and is stored as 2.
        picker.filterIsInstance<NumberPicker>()[1].value = 1
        picker.filterIsInstance<TextView>().first { it.text.toString() == rollover.getString(com.evvelor.common.R.string.sure) }.performClick()
        assertTrue("sent", idleUntil { clip.config[9] == 2.toByte() })
        // Each call reads the flow's first value afresh, so a later write is seen by the next
        // poll.
        val stored = { runBlocking { NodeConfig.repository.getBabySleepClipConfigFlow(clip.name, clip.address).first() } }
        assertTrue("kept", idleUntil { stored()?.lieDownWarningSensitive == 2 })
        val medium = rollover.getString(com.evvelor.common.R.string.medium)
        assertTrue("shown", idleUntil { rollover.binding.tvSensitivity.text.toString() == medium })
    }
}
