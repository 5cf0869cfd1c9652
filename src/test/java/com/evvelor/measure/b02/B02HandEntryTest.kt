/*
 * Binds the B02 as the current device in the repository, starts the shell home, switches to the
 * dashboard tab and waits for the visible B02 dashboard fragment. Its add-data click starts
 * BpmOcrActivity, which is built from that intent. The test then clicks through the first-start
 * guide, opens the sys/dia picker popup, scrolls its three wheels and saves. The stored row is
 * read from the Room BP table by device type 7 and the logged-in user id, and HomeWithDevice.reset
 * in @After undoes the shared state.
 */
package com.evvelor.measure.b02

import android.Manifest
import android.view.View
import com.evvelor.baselib.device.Device
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.dashboard.fragment.B02DashboardFragment
import com.evvelor.measure.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.DeviceInfo
import com.super_rabbit.wheel_picker.WheelPicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** D12: on the B02 dashboard "add data" opens the B02 logging screen; a reading picked by hand and saved is stored as a BP row. */
@RunWith(AppTestRunner::class)
class B02HandEntryTest {
    private val app get() = HomeWithDevice.app

    @After
    fun stop() = HomeWithDevice.reset()

    @Test
    fun handEnteredReadingIsStored() {
        // runBlocking waits for the insert, so the device is stored before the home starts.
        runBlocking { // the B02 has no Bluetooth: bound as the help screen binds it (device type 7)
            NodeConfig.repository.insertDeviceInfo(DeviceInfo(Device.B02.productName, 7, isCurrent = true, userId = LoginHelper.userId))
        }
        val home = HomeWithDevice.startHome()
        // The tab switch below needs the view model's fragments to exist.
        assertTrue(idleUntil { home.viewModel?.fragments != null })
        home.findViewById<BottomNavigationView>(com.evvelor.jalrelia.R.id.navigation).selectedItemId = com.evvelor.jalrelia.R.id.navigation_dashboard
        var dash: B02DashboardFragment? = null
        // Only a B02 dashboard fragment that is visible is taken, and the loop keeps it in dash.
        assertTrue(idleUntil { dash = home.supportFragmentManager.fragments.filterIsInstance<B02DashboardFragment>().firstOrNull { it.isVisible }; dash != null })

        // The camera permission is granted before the click that opens the OCR screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        dash!!.requireView().findViewById<View>(com.evvelor.jalrelia.R.id.b02_add_data).performClick()
        // With a condition that is always true, this runs the main looper once so the click's
        // posted work can start the activity.
        idleUntil { true }
        val open = shadowOf(home).nextStartedActivity
        assertEquals(BpmOcrActivity::class.java.name, open.component!!.className)
        val ocr = Robolectric.buildActivity(BpmOcrActivity::class.java, open).setup().visible().get()
        // the first start walks through the help guide
        listOf(R.id.step1_c, R.id.step12x, R.id.step2_c, R.id.step3_c, R.id.step4_k4).forEach { ocr.findViewById<View>(it).performClick() }

        ocr.findViewById<View>(R.id.sys_dia).performClick()
        idleUntil { true }
        val picker = shadowOf(app).latestPopupWindow.contentView
        // The three wheels hold systolic, diastolic and pulse, matching the order of the stored
        // row checked below.
        picker.findViewById<WheelPicker>(R.id.a1).scrollTo(17) // 125 → 142
        picker.findViewById<WheelPicker>(R.id.a2).scrollTo(13) // 75 → 88
        picker.findViewById<WheelPicker>(R.id.a3).scrollTo(-8) // 80 → 72
        picker.findViewById<View>(R.id.confirm).performClick()
        ocr.findViewById<View>(R.id.save).performClick()
        // Saving finishes the activity at once, but the row is polled below because the write may
        // land later.
        assertTrue(ocr.isFinishing)

        var row: com.jalrelia.db.room.BpData? = null
        // firstOrNull stays null until the row for type 7 and this user is written.
        assertTrue(idleUntil { row = runBlocking { AppDB.getInstance(app).bpDataDao().getByDeviceTypeAndUserId(7, LoginHelper.userId) }.firstOrNull(); row != null })
        assertEquals(listOf(142, 88, 72), listOf(row!!.sys, row!!.dia, row!!.pulseRate))
        assertEquals(Device.B02.productName, row!!.deviceName)
    }
}
