package com.evvelor.jalrelia.bind

import android.bluetooth.BluetoothManager
import android.content.Context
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
import device.LpV2Device
import device.Pc300Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** C6: on the PC-300's first connection the user picks the M5 ECG; the scan lists the TH3 near by, a tap adds it as the PC-300's sub-device. */
@RunWith(AppTestRunner::class)
class Pc300SubDeviceScanTest {
    @get:Rule val withServer = AppWithServer()

    /** The app's stored settings outlive a test here: the choice a PC-300 was offered is forgotten. */
    @Before
    fun firstConnection() = DataStoreUtils.getInstance(HomeWithDevice.app).clearDataStore()

    /** [pc300]'s dashboard on its first connection, the M5 picked there; the scan it opens lists [th3], which is tapped. */
    private fun scanAndTap(pc300: Pc300Device, th3: LpV2Device, beforeTap: () -> Unit = {}): SubDeviceScanActivity {
        val dash = dashboardShows(pc300, "96")
        val home = dash.requireActivity()
        // the sub-device choice the dashboard offers on a PC-300's first connection
        var pop: SelectDevicePopup? = null
        assertTrue("choice offered", idleUntil { pop = views(home.window.decorView).filterIsInstance<SelectDevicePopup>().firstOrNull(); pop != null })
        pop!!.findViewById<View>(R.id.ctl_m5).performClick()
        pop!!.findViewById<View>(R.id.tv_done).performClick()
        HomeWithDevice.onAir(th3, besides = true)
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
