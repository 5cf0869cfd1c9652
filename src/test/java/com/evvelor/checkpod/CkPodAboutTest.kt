package com.evvelor.checkpod

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvelor.checkpod.activity.AboutActivity
import com.evvelor.checkpod.activity.AdminActivity
import com.evvelor.checkpod.activity.DisclaimerActivity
import com.evvelor.checkpod.dialog.DialogHelper
import com.evvelor.ixnedex.R
import device.CheckmeDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testenv.AppTestRunner

/** K8: About, opened from the Checkme Pod's settings, shows the serial and firmware the linked Pod reported, and leads to the disclaimer. */
@RunWith(AppTestRunner::class)
class CkPodAboutTest {
    @After
    fun stop() {
        com.evvelor.checkpod.data.GlobalData.adminMode = false
        CkPodHome.reset()
    }

    @Test
    fun aboutShowsThePodsInformation() {
        val home = CkPodHome.open(CheckmeDevice("Checkme Pod 0042"))
        val about = CkPodHome.fromSettings(home, R.id.rl_container_about_app, AboutActivity::class.java)
        // the Pod answered its information with SN 0042 and software 10300
        assertEquals(listOf("0042", "1.3.0"), listOf(R.id.tv_device_sn_val, R.id.tv_device_ver_val).map { about.findViewById<TextView>(it).text.toString() })

        about.findViewById<View>(R.id.rl_disclaimer).performClick()
        assertEquals(DisclaimerActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    /** K8: seven quick taps on the app version and the admin code open admin mode, whose rows answer "not supported now"; a wrong code opens nothing. */
    @Test
    fun adminCodeOpensAdminMode() {
        val home = CkPodHome.open(CheckmeDevice("Checkme Pod 0042"))
        val about = CkPodHome.fromSettings(home, R.id.rl_container_about_app, AboutActivity::class.java)
        fun enter(code: String) {
            repeat(7) { about.findViewById<View>(R.id.rl_app_version).performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = about.supportFragmentManager.findFragmentByTag("adminActivateDialog") as DialogHelper<*>
            dialog.getView<EditText>(R.id.et_dialog_admin_activate_hint).setText(code)
            dialog.getView(R.id.tv_btn_confirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        enter("405")
        assertEquals(View.GONE, about.findViewById<View>(R.id.rl_admin_mode).visibility)
        enter("404")
        about.findViewById<View>(R.id.rl_admin_mode).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        val admin = Robolectric.buildActivity(AdminActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        admin.findViewById<View>(R.id.rl_device_info).performClick()
        assertEquals(admin.getString(R.string.toast_no_support_now), ShadowToast.getTextOfLatestToast())
    }
}
