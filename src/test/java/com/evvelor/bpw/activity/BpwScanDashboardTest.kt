package com.evvelor.bpw.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.ktble.BleData
import com.evvelor.ktble.ble.BleMsgUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.LpV2Device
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

/** K5: the BP2 Wi-Fi scan finds the device in pairing mode, binds it to the account, reads its Wi-Fi setup and opens the
 *  BP2 Wi-Fi app; the dashboard shows the device's result; the settings set its averaged-measure interval and unbind it. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpwScanDashboardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        HomeWithDevice.reset()
        BleMsgUtils.mClients.clear() // the BLE service's client list is static: the screens' clients end with them
        server.stop()
        BpApplication.bpRealm.executeTransaction { it.where(BeDevice::class.java).findAll().deleteAllFromRealm() }
        GlobalData.device = null; GlobalData.deviceName = null; GlobalData.info = null
        BleData.isConnected = false; BleData.isConnecting = false; BleData.bluetooth = null
        Bp2wConstant.isDeviceBind = 2; Bp2wConstant.avgMeasureMode = 0
        BpwScanActivity.isConnectingFlag = false
        com.evvelor.baselib.utils.BaseUtils.saveCurrentDeviceType(0)
        com.evvelor.baselib.utils.BaseUtils.loginOut()
    }

    @Test
    fun scanBindsAndDashboardShowsTheResult() {
        BleMsgUtils.mClients.clear() // clients an earlier test's screens left in the static list
        BasePrefUtils.savePreferences(app, "new_user_id", "1001") // as the cloud sign-in leaves them
        BasePrefUtils.savePreferences(app, "new_token", "t-1001")
        val bp2w = LpV2Device.bp2w(sys = 133, dia = 86, pr = 72).apply { pairing = true } // its button touched
        HomeWithDevice.onAir(bp2w)
        val scan = Robolectric.buildActivity(BpwScanActivity::class.java).setup().visible()
        var main: Intent? = null
        assertTrue("the BP2 Wi-Fi app opens", idleUntil {
            main = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == BpwMainActivity::class.java.name } ?: main
            main != null
        })
        // the scan screen finishes itself, and Android then ends it once the app shows (Robolectric leaves that to the test):
        // the BLE service keeps a client, and its link, throughout
        assertTrue(idleUntil { scan.get().isFinishing })
        scan.pause()
        assertEquals(listOf("2301W0001", "BP2W 0001"), listOf(GlobalData.device!!.sn, GlobalData.device!!.name)) // read from the device

        val home = Robolectric.buildActivity(BpwMainActivity::class.java, main).setup().visible().get()
        scan.stop().destroy()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        assertTrue("the dashboard shows the result", idleUntil { home.findViewById<TextView>(R.id.bp_item_val_sys)?.text?.toString() == "133" })
        assertEquals("86", home.findViewById<TextView>(R.id.bp_item_val_dia).text.toString())

        val configReads = { bp2w.received.count { it[1] == 0x00.toByte() } }
        val before = configReads()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        // the settings page reads the device's config; the switch is tapped once that answer is in, as on a screen that shows it
        var settled = 0
        assertTrue(idleUntil { configReads() > before } && idleUntil { ++settled > 25 })
        home.findViewById<View>(R.id.btn_x3_measuring_switch_btn).performClick() // averaged measuring on
        assertTrue(idleUntil { bp2w.lastPayload[0x02]?.getOrNull(1) == 1.toByte() })
        assertTrue("the app took the device's confirmation", idleUntil { Bp2wConstant.avgMeasureMode > 0 }) // the interval opens only then
        home.findViewById<View>(R.id.rl_container_x3_measuring_interval).performClick()
        lateinit var picker: WheelPicker
        assertTrue(idleUntil { (home.supportFragmentManager.fragments.firstOrNull { it.tag == "bpwIntervalDialog" } as? DialogHelper<*>)
            ?.let { picker = it.getView(R.id.picker_interval_value) as WheelPicker; true } == true })
        // the layout gives the wheel no items (the picker stand-in reads no XML data): the intervals the settings list
        picker.setData(app.resources.getStringArray(R.array.bpw_interval_values).toList())
        picker.selectedItemPosition = 2 // the wheel turned to the third interval and let go
        val at = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            picker.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, it, 10f, 10f, 0))
        }
        assertTrue("the device got interval 3", idleUntil { bp2w.lastPayload[0x02]?.getOrNull(1) == 3.toByte() })

        // unbound from the account: the device menu, unbind, continue
        home.findViewById<View>(R.id.iv_btn_bpw_device_more).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_bpw_unbind_device).performClick()
        assertTrue(idleUntil { home.supportFragmentManager.findFragmentByTag("bpwMsgDialog")?.isResumed == true })
        (home.supportFragmentManager.findFragmentByTag("bpwMsgDialog") as DialogHelper<*>).getView<View>(R.id.tv_dialog_msg_btn_confirm).performClick()
        assertTrue("the account no longer has the device", idleUntil { Bp2wConstant.isDeviceBind == 1 })
    }
}
