/*
 * Checks the dashboard's device picker. An oximeter is written straight into the repository as a
 * non-current device, and then the ring is bound, so the user has two devices. The test opens the
 * ring's O2 dashboard and taps the current device image to open the picker. It waits until both
 * devices appear as item views, taps the second one and polls the repository until the oximeter is
 * the current device.
 */
package com.evvelor.jalrelia.dashboard

import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.bind
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.DeviceChangeDialog
import com.evvelor.jalrelia.dashboard.fragment.O2DashboardFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.DeviceInfo
import device.O2Device
import device.Pc60FwDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D2: the dashboard's device picker lists the bound devices; choosing another makes it the current device. */
@RunWith(AppTestRunner::class)
class DeviceChangeTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    @Test
    fun pickOtherDevice() {
        val ring = O2Device()
        val oximeter = Pc60FwDevice()
        runBlocking {
            // The device type is derived in two steps, from the name to a model and from the model
            // to a type, so it matches the type that binding would give; isCurrent = false leaves
            // the ring as the device the dashboard opens with.
            NodeConfig.repository.insertDeviceInfo(DeviceInfo(oximeter.name, DeviceTools.modelToDeviceType(DeviceTools.deviceNameToModel(oximeter.name)),
                deviceSn = "2301A0002", mac = oximeter.address, isCurrent = false, userId = LoginHelper.userId))
        }
        bind(ring)
        val home = startHome()
        // The view model must have chosen the ring's model and built its fragments before the
        // Dashboard tab is selected.
        assertTrue(idleUntil { home.viewModel?.let { it.model == DeviceTools.deviceNameToModel(ring.name) && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: O2DashboardFragment? = null
        assertTrue(idleUntil { dash = home.supportFragmentManager.fragments.filterIsInstance<O2DashboardFragment>().firstOrNull { it.isVisible }; dash != null })
        // The picker opens from the image of the current device in the dashboard's device manager
        // area.
        dash!!.deviceManagerBinding.ivCurrentDeviceImage.performClick()
        var picker: DeviceChangeDialog? = null
        // The dialog is looked up again on each poll because it may not be attached yet;
        // childCount counts only item views that have been laid out, not the adapter's items.
        val listed = idleUntil {
            picker = home.window.decorView.findPicker()
            (picker?.findViewById<RecyclerView>(R.id.rcv_device)?.childCount ?: 0) == 2
        }
        val rcv = picker?.findViewById<RecyclerView>(R.id.rcv_device)
        // The result is asserted here rather than inside idleUntil, so that a failure reports the
        // adapter count, the laid-out child count and the list height.
        assertTrue("the picker lists both devices: ${rcv?.adapter?.itemCount} ${rcv?.childCount} ${rcv?.height}", listed)
        // the current device is listed first, the other one below it
        picker!!.findViewById<RecyclerView>(R.id.rcv_device).getChildAt(1).performClick()
        // Each call queries the repository again, so the poll below sees the change once the tap
        // has been handled.
        val current = { runBlocking { NodeConfig.repository.getCurrentDeviceInfo(LoginHelper.userId) } }
        assertTrue("the oximeter becomes the current device", idleUntil { current()?.deviceName == oximeter.name })
    }

    /**
     * This is the same depth-first view search as the popup lookup, here for the picker dialog.
     */
    private fun android.view.View.findPicker(): DeviceChangeDialog? = this as? DeviceChangeDialog
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findPicker() } }
}
