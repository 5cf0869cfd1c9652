package com.evvelor.lib.oxysmart.activity

import android.os.Looper
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.obj.BluetoothController
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.evvelor.lib.oxysmart.data.GlobalData
import device.Pc60FwDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner
import java.time.Duration

/** K19: the old shell's PC-60FW tile lists the oximeter on the OxySmart scan page; the one tapped is linked and the module's home shows its live SpO2 and PR. */
@RunWith(AppTestRunner::class)
class OxysmLiveTest {
    @After
    fun stop() {
        // the module's screens take what is on its way before they end: the history's charts, set up a second after the home
        // opens, and the readings that its event thread hands to the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        OldO2App.reset()
        GlobalData.bluetooth = null; GlobalData.deviceName = null; GlobalData.device = null
        BluetoothController.clear()
    }

    @Test
    fun tileLinksTheOximeterAndHomeShowsItsReadings() {
        OldO2App.startModule()
        PreferenceUtils.savePreferences(RuntimeEnvironment.getApplication(), "agree_privacy", true) // accepted on an earlier start
        OldO2App.onAir(Pc60FwDevice("PC-60FW 6612", "C0:00:00:00:66:12", spo2 = 94, pr = 58))
        val shell = OldO2App.open(com.evvelor.jalrelia.activity.MainActivity::class.java) // the old shell's scan screen
        OldO2App.tap(shell, "PC-60FW\n") // its tile
        OldO2App.tap(shell, "PC-60FW 6612") // the entry on the OxySmart scan page
        val dashboard = OldO2App.open(HomeActivity::class.java, OldO2App.startedFrom(shell, HomeActivity::class.java)).dashboardFragment
        assertTrue("live SpO2 shown: ${dashboard.tv_spo2_value.text}", idleUntil { dashboard.tv_spo2_value.text == "94" })
        assertEquals("58", dashboard.tv_pr_value.text.toString())
    }
}
