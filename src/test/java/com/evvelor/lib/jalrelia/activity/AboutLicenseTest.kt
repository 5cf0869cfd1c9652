/*
 * Opens AboutActivity after setting O2Constant.sO2Device from a decoded info JSON. It checks the
 * shown serial and firmware, the licence page's URL, and the admin path: seven taps, the code
 * dialog, AdminModeActivity, then DeviceInfoActivity. Each next screen is built from the intent
 * the previous one started. Teardown resets the static device and admin-mode fields and stops
 * Koin.
 */
package com.evvelor.lib.jalrelia.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.mesurement.O2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** K18: the O2 app's About screen shows the connected device's serial and firmware; its licence row opens the licence page. */
@RunWith(AppTestRunner::class)
class AboutLicenseTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        O2Constant.sO2Device = null
        // isAdminMode is static and the admin test turns it on, so it is reset after each test.
        com.evvelor.baselib.constant.CommonConstant.isAdminMode = false
        org.koin.core.context.stopKoin()
    }

    /** About as the O2 home's device page opens it, the device it connected to (its info answer) known. */
    private fun openAbout(): AboutActivity {
        shadowOf(Looper.getMainLooper()).idle()
        // The device is set before the activity is built. Its SN "2101001234" and SoftwareVer
        // "1.4.0" are the values the labels must show.
        O2Constant.sO2Device = O2Device.decodeO2Device("{\"Region\":\"CE\",\"Model\":\"1652\",\"HardwareVer\":\"AA\",\"SoftwareVer\":\"1.4.0\",\"BootloaderVer\":\"0.1.0\",\"CurPedtar\":\"0\",\"SN\":\"2101001234\",\"CurTIME\":\"\",\"CurBAT\":\"80%\",\"CurBatState\":\"0\",\"CurOxiThr\":\"90\",\"CurMotor\":\"50\",\"CurMode\":\"0\",\"FileList\":\"\"}", "O2Ring 1234")
        return Robolectric.buildActivity(AboutActivity::class.java, Intent(app, AboutActivity::class.java)).setup().visible().get()
    }

    @Test
    fun aboutShowsTheDeviceAndOpensTheLicence() {
        val about = openAbout()
        assertEquals("2101001234", about.findViewById<TextView>(R.id.val_device_sn).text.toString())
        assertEquals("1.4.0", about.findViewById<TextView>(R.id.val_device_ver).text.toString())

        about.binding.rlLicense.performClick()
        val next = shadowOf(about).nextStartedActivity
        assertEquals(LicenseActivity::class.java.name, next.component!!.className)
        val licence = Robolectric.buildActivity(LicenseActivity::class.java, next).setup().get()
        // The licence page is expected to load a bundled asset file, not a remote URL.
        assertEquals("file:///android_asset/web/license.html", shadowOf(licence.findViewById<WebView>(R.id.wv_license)).lastLoadedUrl)
    }

    /** K18: seven quick taps on the app version and the admin code show the admin row; admin mode's device-info row shows the connected device's information. */
    @Test
    fun adminCodeLeadsToDeviceInfo() {
        val about = openAbout()
        // The seven clicks are made back to back, with no idling in between.
        repeat(7) { about.binding.rlAppVersion.performClick() }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // single() fails unless the dialog holds exactly one EditText.
        com.evvelor.jalrelia.settings.SettingsKit.views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("204")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the result of the code check reach the admin row before its visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        about.binding.rlAdminMode.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        val admin = Robolectric.buildActivity(AdminModeActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        admin.binding.rlDeviceInfo.performClick()
        val info = Robolectric.buildActivity(DeviceInfoActivity::class.java, shadowOf(admin).nextStartedActivity).setup().get()
        // The device info text must include the serial from the decoded JSON.
        assertTrue(info.binding.tvInfo.text.contains("2101001234"))
    }
}
