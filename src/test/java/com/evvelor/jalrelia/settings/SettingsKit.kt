package com.evvelor.jalrelia.settings

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.bind.activity.BindHomeActivity
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseActivity
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.mine.MineFragment
import com.jalrelia.user.mine.ui.manager.UnitSettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.BleDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bound device's settings as the user reaches them: Mine tab → device section → the screen it starts. */
object SettingsKit {
    /** Binds [standIn], waits on the Mine tab until it is connected ([onAir]), taps the device section and opens the screen it starts. */
    fun <T : Activity> openSettings(standIn: BleDeviceStandIn, screen: Class<T>, onAir: Boolean = true, bound: Boolean = false): T {
        if (!bound) HomeWithDevice.bind(standIn)
        if (onAir) HomeWithDevice.onAir(standIn)
        val home = HomeWithDevice.startHome()
        // a tab chosen before home has its device's view model and tabs is taken but not shown
        val model = DeviceTools.deviceNameToModel(standIn.name)
        assertTrue("home ready", idleUntil { home.viewModel?.let { it.model == model && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        val mine = { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isVisible } }
        val share = (home as BaseActivity).appShareVM
        assertTrue("connected", idleUntil { mine() != null && (!onAir || share.isBleConnected(share.curModel)) })
        mine()!!.requireView().findViewById<View>(com.jalrelia.user.R.id.rl_device_section_content).performClick()
        return opened(home, screen)
    }

    /** Adds [standIn] as the user does: the bind screen's scan lists it, a tap binds it as the current device. */
    fun bindInApp(standIn: BleDeviceStandIn) {
        HomeWithDevice.onAir(standIn)
        LoginHelper.updateVisitorMode(true)
        val intent = Intent(HomeWithDevice.app, BindHomeActivity::class.java).putExtra("REQ_CODE", -1)
        val screen = Robolectric.buildActivity(BindHomeActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.home_scanner_recycler)
        assertTrue("listed", idleUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
        // a finger on the device: it advertises the pairing flag (manufacturer data 4E F3 01) the bind waits for
        val adapter = (HomeWithDevice.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val device = adapter.getRemoteDevice(standIn.address)
        val name = standIn.name.toByteArray()
        val touched = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, (name.size + 1).toByte(), 0x09) + name + byteArrayOf(4, -1, 0x4E, 0xF3.toByte(), 0x01))
        var bound = false
        val advertise = object : Runnable {
            override fun run() {
                if (bound) return
                shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(device, touched, -50, System.nanoTime())) }
                Handler(Looper.getMainLooper()).postDelayed(this, 300)
            }
        }
        advertise.run()
        val current = { runBlocking { NodeConfig.repository.getCurrentDeviceInfo(LoginHelper.userId) } }
        assertTrue("bound", idleUntil { current()?.deviceName == standIn.name })
        bound = true
    }

    /** The screen [from] started last, opened with the intent it was started with. */
    fun <T : Activity> opened(from: Activity, screen: Class<T>): T {
        idleUntil { true }
        val next = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, next?.component?.className)
        return Robolectric.buildActivity(screen, next).setup().visible().get()
    }

    /** Clicks [row] of [from] and opens the screen it starts. */
    fun <T : Activity> row(from: Activity, row: View, screen: Class<T>): T {
        row.performClick()
        return opened(from, screen)
    }

    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Mine → settings → units: taps the unit [row] and confirms its picker on row [index], as the user chooses a unit. */
    fun chooseUnit(row: Int, index: Int) {
        val units = Robolectric.buildActivity(UnitSettingsActivity::class.java).setup().visible().get()
        units.findViewById<View>(row).performClick()
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView)
        picker.filterIsInstance<NumberPicker>().first().value = index
        picker.filterIsInstance<TextView>().first { it.text == units.getString(com.evvelor.common.R.string.sure) }.performClick()
    }

    /** Waits until the device has had no command for a while: the reads that opening the settings starts are answered. */
    fun BleDeviceStandIn.quiet(): Boolean {
        var seen = -1
        var still = 0
        return idleUntil { if (received.size == seen) still++ else { seen = received.size; still = 0 }; still >= 25 }
    }

    /** Whether the device got an O2 settings command (0x16) with [key] set to [value]. */
    fun BleDeviceStandIn.gotSetting(key: String, value: Any) =
        received.any { it[1] == 0x16.toByte() && Regex("\"$key\":\"?$value\"?[,}]").containsMatchIn(String(it)) }
}
