package com.evvelor.jalrelia.bind

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.evvelor.baselib.mvvm.BaseActivity
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.jalrelia.AppWithServer
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.dashboardShows
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.activity.SubDeviceScanActivity
import com.evvelor.jalrelia.dashboard.dialog.SelectDevicePopup
import com.evvelor.jalrelia.settings.SettingsKit.opened
import com.evvelor.jalrelia.settings.SettingsKit.views
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.lpble.LpBleUtil
import device.BiolandBgmDevice
import device.BleDeviceStandIn
import device.LpV2Device
import device.Pc300Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner
import java.time.Duration

/** C6: on the PC-300's first connection the user picks the M5 ECG or the G-427B glucose meter; the scan lists the TH3 or the
 *  Bioland meter near by, a tap adds it as the PC-300's sub-device. */
@RunWith(AppTestRunner::class)
class Pc300SubDeviceScanTest {
    @get:Rule val withServer = AppWithServer()

    /** The app's stored settings outlive a test here: the choice a PC-300 was offered is forgotten. */
    @Before
    fun firstConnection() = DataStoreUtils.getInstance(HomeWithDevice.app).clearDataStore()

    /** [pc300]'s dashboard on its first connection, the sub-device [pick]ed there (the M5); the scan it opens lists [sub], which is tapped. */
    private fun scanAndTap(pc300: Pc300Device, sub: BleDeviceStandIn, pick: Int = R.id.ctl_m5, beforeTap: () -> Unit = {}): SubDeviceScanActivity {
        val dash = dashboardShows(pc300, "96")
        val home = dash.requireActivity()
        // the sub-device choice the dashboard offers on a PC-300's first connection
        var pop: SelectDevicePopup? = null
        assertTrue("choice offered", idleUntil { pop = views(home.window.decorView).filterIsInstance<SelectDevicePopup>().firstOrNull(); pop != null })
        pop!!.findViewById<View>(pick).performClick()
        pop!!.findViewById<View>(R.id.tv_done).performClick()
        HomeWithDevice.onAir(sub, besides = true)
        val scan = opened(home, SubDeviceScanActivity::class.java)
        val list = scan.binding.scannerRecycler
        assertTrue("listed", idleUntil { list.childCount > 0 })
        beforeTap()
        list.getChildAt(0).performClick()
        return scan
    }

    private fun subDevices(scan: SubDeviceScanActivity) =
        runBlocking { NodeConfig.repository.querySubDeviceByMainDevice((scan as BaseActivity).appShareVM.curDevice.value!!) }

    @Test
    fun th3IsAddedToThePc300() {
        val th3 = LpV2Device.er3("TH3 0001", "C0:00:00:00:00:95")
        val scan = scanAndTap(Pc300Device(), th3)
        val subs = { subDevices(scan) }
        assertTrue("added", idleUntil { subs().isNotEmpty() && scan.isFinishing })
        assertEquals(th3.address, subs().single().mac)
        assertEquals(th3.name, subs().single().deviceName)
        // the TH3's config read on the way is kept with it: logo 1
        assertEquals(1, runBlocking { NodeConfig.repository.getEr3Config(th3.name, th3.address).first() }?.logo)
    }

    /** A TH3 added well within the connect timeout is not reported as timed out when the 15 s are up. */
    @Test
    fun th3AddedInTimeShowsNoTimeout() {
        val th3 = LpV2Device.er3("TH3 0001", "C0:00:00:00:00:95")
        val scan = scanAndTap(Pc300Device(), th3)
        assertTrue("added", idleUntil { subDevices(scan).isNotEmpty() && scan.isFinishing })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertNotEquals("Ble connect timeout", scan.viewModel._toastEvent.value?.content)
    }

    @Test
    fun glucoseMeterIsAddedToThePc300() {
        val meter = BiolandBgmDevice(glu = null)
        // the glucose meter choice is offered from firmware 4.0.0.8
        val scan = scanAndTap(Pc300Device(software = 0x4008), meter, R.id.ctl_g_427b)
        assertTrue("added", idleUntil { subDevices(scan).isNotEmpty() && scan.isFinishing })
        assertEquals(meter.address to meter.name, subDevices(scan).single().let { it.mac to it.deviceName })
    }

    /** A TH3 that is listed but takes no connection is let go at the connect timeout (15 s): nothing saved, the scan runs again. */
    @Test
    fun th3OutOfReachTimesOut() {
        val th3 = LpV2Device.er3("TH3 0001", "C0:00:00:00:00:95")
        val adapter = (HomeWithDevice.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scan = scanAndTap(Pc300Device(), th3) { shadowOf(adapter.getRemoteDevice(th3.address)).setGattConnectionInterceptor { } }
        assertTrue("connecting", scan.viewModel.deviceBleBinding.value == true)
        assertTrue("let go", idleUntil { scan.viewModel.deviceBleBinding.value == false && scan.viewModel.toConnectBluetooth.value == null })
        assertTrue("scanning again", shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty())
        assertTrue(!LpBleUtil.isBleConnected(95) && subDevices(scan).isEmpty() && !scan.isFinishing)
    }
}
