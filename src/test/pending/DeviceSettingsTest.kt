package com.evvelor.jalrelia.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.baselib.net.NodeConfig
import kotlinx.coroutines.runBlocking
import android.widget.CompoundButton
import com.evvelor.baselib.mvvm.BaseActivity
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.mine.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.BleDeviceStandIn
import device.O2Device
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** H1, H2: Mine → device section opens the bound device's own settings; a switch changed there is sent to the device. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @Before
    fun fresh() {
        // singletons that outlive earlier tests: their view-model stores and BLE links (to apps now gone)
        com.evvelor.baselib.mvvm.share.vMStores.clear()
        com.welsanex.blepro.BleServiceHelper.bleServiceHelper.run { stopScan(); disconnect(false); interfaces = null }
    }

    @After
    fun stop() {
        server.stop()
        HomeWithDevice.reset()
    }

    /** Binds [standIn], waits on the Mine tab until it is connected, taps the device section and opens the screen it starts. */
    private fun <T : Activity> openSettings(standIn: BleDeviceStandIn, screen: Class<T>): T {
        HomeWithDevice.bind(standIn)
        HomeWithDevice.onAir(standIn)
        val home = HomeWithDevice.startHome()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        val mine = { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isVisible } }
        val share = (home as BaseActivity).appShareVM
        assertTrue("connected", idleUntil { mine() != null && share.isBleConnected(share.curModel) })
        mine()!!.requireView().findViewById<View>(com.jalrelia.user.R.id.rl_device_section_content).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().visible().get()
    }

    @Test // H1
    fun deletedDeviceLeavesTheApp() {
        val screen = openSettings(O2Device(), O2SettingsActivity::class.java)
        screen.binding.deleteDevice.performClick()
        idleUntil { true }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(screen.window.decorView).filterIsInstance<TextView>().last { it.text == screen.getString(com.evvelor.common.R.string.sure) }.performClick()
        assertTrue("closed", idleUntil { screen.isFinishing })
        assertEquals(emptyList<Any>(), runBlocking { NodeConfig.repository.queryDeviceInfoList("") })
    }

    @Test // H2
    fun o2VibrationOffGoesToTheRing() {
        val ring = O2Device()
        val vibration = openSettings(ring, O2SettingsActivity::class.java).findViewById<CompoundButton>(com.jalrelia.device.R.id.setVibrationSwitch)
        assertTrue("motor level shown", idleUntil { vibration.isChecked })
        vibration.performClick()
        assertTrue(idleUntil { ring.received.any { it[1] == 0x16.toByte() && Regex("\"SetMotor\":\"?0\"?[,}]").containsMatchIn(String(it)) } })
    }
}
