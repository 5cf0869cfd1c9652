/*
 * Drives the About screen for one stored BeDevice into admin mode and on to device info. The
 * device row is stored in the bp realm and also set as GlobalData.device, as the main screen would
 * set it. About must show the serial and firmware with the admin row hidden. Seven taps on the
 * version row open the admin code dialog, and confirming a code makes the admin row visible.
 * Clicking that row starts BpAdminActivity, whose device-info row starts BpDeviceInfoActivity.
 * Robolectric only records these started intents, so each is taken from the shadow application and
 * built by hand.
 */
package com.evvelor.bp.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.bp.R
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.databinding.BpActivityDeviceInfoBinding
import com.evvelor.bp.dialog.DialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K3: About shows the BP2's serial and firmware; seven taps on the app version and the admin code open admin mode → device info. */
@RunWith(AppTestRunner::class)
class BpAboutAdminTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Every BeDevice row is deleted, not just this test's. adminMode is reset so that admin
        // mode does not carry into later tests.
        BpApplication.bpRealm.executeTransaction { it.where(BeDevice::class.java).findAll().deleteAllFromRealm() }
        GlobalData.device = null; GlobalData.deviceName = null
        com.evvelor.bp.data.Constant.adminMode = false
        org.koin.core.context.stopKoin()
    }

    @Test
    fun adminModeOpensDeviceInfo() {
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeDevice("BP2 0001").apply { sn = "2301B0042"; fmV = "1.4.2"; hwV = "B"; branchCode = "10020000" })
        }
        // as BpMainActivity picks the device and BeSettingsFragment opens About
        GlobalData.deviceName = "BP2 0001"
        GlobalData.device = BpApplication.bpRealm.where(BeDevice::class.java).equalTo("name", "BP2 0001").findFirst()
        val about = Robolectric.buildActivity(BpAboutActivity::class.java, Intent(app, BpAboutActivity::class.java)
            .putExtra("name", "BP2 0001")).setup().visible().get()
        assertEquals(listOf("2301B0042", "1.4.2"), listOf(R.id.tv_device_sn_val, R.id.tv_device_ver_val).map { about.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, about.findViewById<View>(R.id.rl_admin_mode).visibility)

        repeat(7) { about.findViewById<View>(R.id.rl_app_version).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = about.supportFragmentManager.findFragmentByTag("adminActivateDialog") as DialogHelper<*>
        // The code is entered with surrounding spaces; the row turning visible below shows they
        // are accepted.
        dialog.getView<EditText>(R.id.et_dialog_admin_activate_hint).setText(" 404 ")
        dialog.getView(R.id.tv_btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        about.findViewById<View>(R.id.rl_admin_mode).apply { assertEquals(View.VISIBLE, visibility) }.performClick()

        val admin = Robolectric.buildActivity(BpAdminActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        admin.findViewById<View>(R.id.rl_device_info).performClick()
        val infoIntent = shadowOf(app).nextStartedActivity
        assertEquals(BpDeviceInfoActivity::class.java.name, infoIntent.component!!.className)
        val info = Robolectric.buildActivity(BpDeviceInfoActivity::class.java, infoIntent).setup().visible().get()
        // The device-info screen is read through its data binding, found on the first child of the
        // content view.
        val b = DataBindingUtil.findBinding<BpActivityDeviceInfoBinding>(info.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Hardware version and branch code are checked only here, since About shows just the
        // serial and firmware.
        assertEquals(listOf("2301B0042", "1.4.2", "B", "10020000"), listOf(b.tvDeviceSnVal, b.tvDeviceFwVerVal, b.tvDeviceHwVerVal, b.tvDeviceBranchCodeVal).map { it.text.toString() })
    }
}
