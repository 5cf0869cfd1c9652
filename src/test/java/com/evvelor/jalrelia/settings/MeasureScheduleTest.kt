package com.evvelor.jalrelia.settings

import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.quiet
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.bp.MeasureIntervalActivity
import com.evvelor.jalrelia.settings.bp.MeasureReminderActivity
import com.evvelor.jalrelia.settings.SettingsKit.views
import com.evvelor.jalrelia.settings.viewmodel.Bp3CBleSettingsViewModel
import device.Bp2wDevice
import device.Bp3cDevice
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** H11: automatic measurements and measurement reminders set from the monitor's settings go to the monitor. */
@RunWith(AppTestRunner::class)
class MeasureScheduleTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        HomeWithDevice.reset()
        LoginHelper.token = ""
    }

    /** The BP3-B's interval is sent in its config. */
    @Test
    fun intervalGoesToTheMonitor() {
        val bp = Bp3cDevice(name = "BP3-B 0001", address = "C0:00:00:00:01:67", measure = false)
        val settings = openSettings(bp, Bp3CSettingsActivity::class.java)
        assertTrue("config read", idleUntil { (settings.viewModel as Bp3CBleSettingsViewModel).tmbConfig != null })
        val interval = row(settings, settings.binding.deviceBp3C.rlX3IntervalTime, MeasureIntervalActivity::class.java)
        val list: RecyclerView = interval.binding.recyclerMeasureInterval
        assertTrue("listed", idleUntil { list.childCount == 3 })
        list.getChildAt(1).performClick() // 60 s
        // set config (0x02): language, volume, interval (s)
        assertTrue("sent", idleUntil { bp.received.lastOrNull { it[1] == 0x02.toByte() }?.copyOfRange(7, 10)?.toList() == listOf<Byte>(1, 2, 60) })
    }

    /** A reminder time added on the BP3 is set on the monitor and listed once it confirms. */
    @Test
    fun reminderGoesToTheMonitor() {
        val bp = Bp2wDevice(name = "BP3 0001", address = "C0:00:00:00:01:95")
        boundToAccount(server, bp)
        val settings = openSettings(bp, Bp2wSettingsActivity::class.java, bound = true)
        // the app settles with the monitor (its config and information stored, the link re-made, its users synced:
        // then it polls the real-time state) before the setting
        assertTrue("settled", idleUntil { bp.received.count { it[1] == 0x08.toByte() } > 5 } && idleUntil { settings.appShareVM.isBleConnected(settings.viewModel.model) })
        val reminder = row(settings, settings.binding.deviceBp2w.rlReminderSetting, MeasureReminderActivity::class.java)
        assertTrue("reminders read", idleUntil { reminder.timingInfo != null })
        reminder.binding.addItem.performClick()
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>()
        picker[0].value = 7
        picker[2].value = 30
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
            .first { it.text.toString() == reminder.getString(com.evvelor.common.R.string.sure) }.performClick()
        assertTrue("set on the monitor", idleUntil { bp.timing.toList() == listOf<Byte>(0, 1, 7, 30) })
        assertTrue("listed", idleUntil { reminder.binding.item1.isShown && reminder.binding.tvTime1.text.toString() == "07:30" })
    }
}
