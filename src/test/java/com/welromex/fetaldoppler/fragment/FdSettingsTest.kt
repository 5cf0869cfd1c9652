package com.welromex.fetaldoppler.fragment

import android.Manifest
import android.os.Looper
import android.view.View
import com.evvelor.lib.jalrelia.activity.AboutActivity
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welromex.fetaldoppler.R
import com.welromex.fetaldoppler.activity.FdMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testenv.AppTestRunner

/**
 * K23: the Babytone settings page's rows answer a tap: the fetal heart rate reference opens its dialog, "choose device" the
 * old shell's device types; about and customer service open the O2 module's screens by their ARouter paths.
 */
@RunWith(AppTestRunner::class)
class FdSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    private fun settings(): FdMainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(FdMainActivity::class.java).setup().visible().get()
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.nav_setting
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun settingsRowsOpenTheirPages() {
        val main = settings()

        main.findViewById<View>(R.id.rl_reference).performClick()
        assertTrue(ShadowDialog.getLatestDialog()!!.run { isShowing && findViewById<View>(R.id.btn_cancel) != null })

        main.findViewById<View>(R.id.rl_choose_device).performClick()
        assertEquals("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aboutAndCustomerServiceOpenByTheirPaths() {
        val main = settings()
        main.findViewById<View>(R.id.rl_setting_about).performClick()
        val about = shadowOf(app).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        // the screen reads its extras through ARouter's injector: a Babytone has no serial to show
        val shown = Robolectric.buildActivity(AboutActivity::class.java, about).setup().get()
        assertEquals(View.GONE, shown.findViewById<View>(com.evvelor.lib.jalrelia.R.id.rl_device_sn).visibility)

        main.findViewById<View>(R.id.rl_customer_service).performClick()
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
