/*
 * Signs a user in through HistoryKit, stores a current B02 device and one BP reading in Room,
 * opens home on its History tab and taps the BP history's "add data", which must start the camera
 * logging screen with the device's type. On that screen the help guide is clicked through, a
 * reading is set on three wheel pickers and saved, and the test checks the Room row. It then posts
 * the ECG sync event and follows the add-data popup's first choice to the USB hint popup. Every
 * wait polls through a local idleUntil that moves the main looper forward first, and each test
 * ends with HistoryKit's sign-out.
 */
package com.evvelor.jalrelia.history

import android.Manifest
import android.os.Looper
import android.view.View
import com.evvelor.baselib.device.Device
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.bp.BPHistoryFragment
import com.evvelor.jalrelia.history.ecg.AddDataPopup
import com.evvelor.jalrelia.history.ecg.OTGHintPopup
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.measure.b02.BpmOcrActivity
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.super_rabbit.wheel_picker.WheelPicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration
import com.evvelor.measure.R as M

/** E4: with a B02 bound, "add data" on the BP history opens the camera logging screen, and a reading entered there by hand is stored for the current member; the ECG sync's add-data popup offers the USB import, which asks for the stick. */
@RunWith(AppTestRunner::class)
class AddDataTest {
    /**
     * The server is handed to HistoryKit for sign-in and for the sign-out after the test.
     */
    private val server = LocalServer()
    private val user = "2218"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    /**
     * Each poll first runs the main looper 20 ms ahead, so delayed posts get to run before the
     * check.
     */
    private fun idleUntil(done: () -> Boolean) = HistoryKit.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    @Test
    fun cameraEntryFromBpHistoryAndUsbChoice() {
        val app = RuntimeEnvironment.getApplication()
        HistoryKit.signIn(server, user)
        runBlocking {
            // Type 7 on this current device is the value the test later expects both in the
            // started intent and in the saved row.
            db.deviceInfoDao().insert(DeviceInfo(Device.B02.productName, 7, isCurrent = true, userId = user))
            db.bpDataDao().insert(BpData(userId = user, memberId = "5", fileName = "bp1", measureTime = System.currentTimeMillis() - 3_600_000, sys = 121, dia = 79))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.evvelor.jalrelia.R.id.navigation).selectedItemId = com.evvelor.jalrelia.R.id.navigation_history
        // Null until the BP history fragment, nested in DefaultHistoryFragment's child manager,
        // has its view, so callers poll it.
        val bpTab = { home.get().supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().singleOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<BPHistoryFragment>()?.singleOrNull()?.takeIf { it.view != null } }
        assertTrue(idleUntil { bpTab() != null })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A null hasBO2Device means the view model has not decided yet, so the click waits for a
        // value.
        assertTrue(idleUntil { bpTab()!!.viewModel.hasBO2Device.value != null })
        // Emptying the started-activity queue makes the next entry the one the add-data tap
        // starts.
        while (shadowOf(home.get()).nextStartedActivity != null) Unit // screens the home started on its own
        bpTab()!!.binding.addDataContainer.performClick()
        var started: android.content.Intent? = null
        assertTrue(idleUntil { started = shadowOf(home.get()).nextStartedActivity; started != null })
        val open = started!!
        assertEquals(BpmOcrActivity::class.java.name, open.component!!.className)
        assertEquals(7, open.getIntExtra("deviceType", 0))
        // Built from the captured intent, so the screen receives the same deviceType extra.
        val ocr = Robolectric.buildActivity(BpmOcrActivity::class.java, open).setup().visible().get()
        // the first start walks through the help guide, then the reading is picked by hand and saved
        listOf(M.id.step1_c, M.id.step12x, M.id.step2_c, M.id.step3_c, M.id.step4_k4).forEach { ocr.findViewById<View>(it).performClick() }
        ocr.findViewById<View>(M.id.sys_dia).performClick()
        // A condition that is already true runs one 20 ms looper step, which lets the picker popup
        // appear.
        idleUntil { true }
        val picker = shadowOf(app).latestPopupWindow.contentView
        picker.findViewById<WheelPicker>(M.id.a1).scrollTo(11) // 125 → 136
        picker.findViewById<WheelPicker>(M.id.a2).scrollTo(7)  // 75 → 82
        picker.findViewById<WheelPicker>(M.id.a3).scrollTo(-4) // 80 → 76
        picker.findViewById<View>(M.id.confirm).performClick()
        ocr.findViewById<View>(M.id.save).performClick()
        var row: BpData? = null
        // Polled because the save lands in Room later; the query takes the first row of type 7 for
        // this user.
        assertTrue(idleUntil { row = runBlocking { db.bpDataDao().getByDeviceTypeAndUserId(7, user) }.firstOrNull(); row != null })
        // The three wheels hold systolic, diastolic and pulse, in that order.
        assertEquals(listOf(136, 82, 76, 7), listOf(row!!.sys, row!!.dia, row!!.pulseRate, row!!.deviceType))
        // The new row carries member "5", the same member as the reading stored before.
        assertEquals("5", row!!.memberId)

        // the ECG history's "sync data" (on_history_sync): the popup's first choice is the USB import; no stick is plugged in
        LiveEventBus.get<Boolean>("on_history_sync").post(true)
        // The popup is found by walking the home's views for a shown AddDataPopup.
        assertTrue(idleUntil { HistoryKit.views(home.get()).any { it is AddDataPopup && it.isShown } })
        HistoryKit.click(home.get(), com.evvelor.jalrelia.R.id.tv1)
        assertTrue(idleUntil { HistoryKit.views(home.get()).any { it is OTGHintPopup && it.isShown } })
        // Home is destroyed here, before tearDown signs out.
        home.pause().stop().destroy()
    }
}
