/*
 * Checks the About screen of a stored oximeter and the hidden route into admin mode. The test
 * stores a device in Realm, opens About by its name and reads its serial and firmware. Seven taps
 * and the admin code reveal the admin row, and the first admin row answers with a toast. stop()
 * clears the devices, the global admin flag and Koin, because each persists across tests.
 */
package com.evvelor.lib.oxysmart.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.dialog.DialogHelper
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testenv.AppTestRunner

/** K19: About shows the stored oximeter's serial and firmware; seven quick taps on the app version and the admin code open admin mode, whose rows answer "not supported now". */
@RunWith(AppTestRunner::class)
class AboutAdminTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // This deletes every stored device, not only this test's, within one Realm transaction.
        OxySmartApplication.oxySmartRealm.executeTransaction { it.where(OxySmartDevice::class.java).findAll().deleteAllFromRealm() }
        // adminMode is a global that stays on after the test unless it is reset here.
        GlobalData.adminMode = false
        org.koin.core.context.stopKoin()
    }

    @Test
    fun adminCodeOpensAdminMode() {
        OxySmartApplication.oxySmartRealm.executeTransaction {
            // copyToRealmOrUpdate replaces any device with the same key instead of adding a
            // duplicate.
            it.copyToRealmOrUpdate(OxySmartDevice().apply { name = "PF-10 0042"; sn = "2206A0042"; fmV = "1.2.0" })
        }
        // as the settings page opens it for the linked oximeter
        val about = Robolectric.buildActivity(AboutActivity::class.java, Intent(app, AboutActivity::class.java).putExtra("name", "PF-10 0042")).setup().visible().get()
        // The two views are read in one list, so a failure shows both values.
        assertEquals(listOf("2206A0042", "1.2.0"), listOf(R.id.tv_device_sn_val, R.id.tv_device_ver_val).map { about.findViewById<TextView>(it).text.toString() })

        // The taps come back to back with no idle between them.
        repeat(7) { about.findViewById<View>(R.id.rl_app_version).performClick() }
        // This idles the main looper so the activation dialog is attached before it is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = about.supportFragmentManager.findFragmentByTag("adminActivateDialog") as DialogHelper<*>
        // Any other code leaves the admin row hidden, and the visibility check below then fails.
        dialog.getView<EditText>(R.id.et_dialog_admin_activate_hint).setText("404")
        dialog.getView<View>(R.id.tv_btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        about.findViewById<View>(R.id.rl_admin_mode).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        // The admin screen is built from the intent the click started, taken from the application
        // shadow.
        val admin = Robolectric.buildActivity(AdminActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        admin.findViewById<View>(R.id.rl_device_info).performClick()
        // The toast text is compared with the string resource, so the check holds in any locale.
        assertEquals(admin.getString(R.string.toast_no_support_now), ShadowToast.getTextOfLatestToast())
    }
}
