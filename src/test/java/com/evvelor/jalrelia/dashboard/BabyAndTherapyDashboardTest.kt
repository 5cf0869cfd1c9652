package com.evvelor.jalrelia.dashboard

import android.widget.TextView
import com.evvelor.baselib.mapper.ble2db.convertDbBabySleepClipConfig
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.BabySleepClipDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.BabySleepDashFragment
import com.evvelor.jalrelia.dashboard.fragment.LemDashboardFragment
import com.evvelor.baselib.mapper.ble2db.convertToDeviceConfig
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.data.BbsmP1Config
import device.BbsmP1Device
import device.LemDevice
import device.O2Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** D31 (BabySleep Clip), D30 (LEM massager), D5 (Sleep Sock Pro): their dashboards with the stand-in bound. */
@RunWith(AppTestRunner::class)
class BabyAndTherapyDashboardTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    /** D31: the clip's breathing, position and temperature show live, with the config the bind stored. */
    @Test
    fun babySleepClip() {
        val clip = BbsmP1Device(attitude = 1, rr = 34, temp = 366)
        val dash = HomeWithDevice.dashboardShows(clip, "36.6", beforeOnAir = {
            runBlocking {
                NodeConfig.repository.insertBabySleepClipConfigMergeLastSetting(
                    BbsmP1Config(clip.config).convertDbBabySleepClipConfig(clip.name, clip.address))
            }
        })
        assertEquals(BabySleepClipDashboardFragment::class.java, dash.javaClass)
        assertTrue(HomeWithDevice.texts(dash.requireView()).contains("34"))
    }

    /** D30: the strength the massager reports shows; "+" on the dashboard sets it one higher on the massager, whose answer shows. */
    @Test
    fun lemStrength() {
        val lem = LemDevice(strength = 3)
        val dash = HomeWithDevice.dashboardShows(lem, "3")
        assertEquals(LemDashboardFragment::class.java, dash.javaClass)
        val strength = dash.requireView().findViewById<TextView>(R.id.workingStrength)
        assertEquals("3", strength.text.toString())
        dash.requireView().findViewById<android.view.View>(R.id.plus).performClick()
        assertTrue("the answered strength shows: ${strength.text}", idleUntil { strength.text.toString() == "4" })
        assertEquals(4, lem.strength)
    }

    /** D5: the Sleep Sock Pro, switched to its own output by the dashboard, shows the SpO2 and pulse it pushes. */
    @Test
    fun sleepSockPro() {
        val sock = O2Device("Sleep Sock Pro 0001", "C0:00:00:00:01:99", spo2 = 96, pr = 131, leadState = 1)
        val dash = HomeWithDevice.dashboardShows(sock, "96", beforeOnAir = {
            val info = OxyBleResponse.OxyInfo("{\"CurBAT\":\"80%\",\"CurOxiThr\":\"90\",\"CurMotor\":\"50\"}".toByteArray())
            runBlocking { NodeConfig.repository.insertO2Config(info.convertToDeviceConfig(sock.name, sock.address)) }
        })
        assertEquals(BabySleepDashFragment::class.java, dash.javaClass)
        assertTrue(HomeWithDevice.texts(dash.requireView()).contains("131"))
    }
}
