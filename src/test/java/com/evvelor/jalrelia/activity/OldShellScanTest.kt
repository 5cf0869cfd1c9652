package com.evvelor.jalrelia.activity

import android.Manifest
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evvelor.bp.activity.BpMainActivity
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.R
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import device.O2Device
import android.widget.EditText
import com.evvelor.jalrelia.postForm
import com.zalrinix.o2smart.cloud.LoginEnterActivity
import com.zalrinix.o2smart.tool.SpUtils
import org.json.JSONObject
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
import server.LocalServer

/** J1: the old shell opens on its privacy tips, with the terms and the privacy policy linked; its scan screen lists an O2 ring that is on the air. */
@RunWith(AppTestRunner::class)
class OldShellScanTest {
    @After
    fun stop() = OldO2App.reset()

    /** The texts on screen; lists are laid out on a phone-sized area first, as the window would. */
    private fun texts(v: View): List<String> {
        if (v is androidx.recyclerview.widget.RecyclerView) { v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 1080, 1920) }
        return if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
    }

    @Test
    fun o2RingIsListed() {
        OldO2App.startModule()
        PreferenceUtils.savePreferences(RuntimeEnvironment.getApplication(), "agree_privacy", true) // accepted on an earlier start
        OldO2App.onAir(O2Device(name = "O2Ring 0071", address = "C0:00:00:00:00:71"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val listed = HomeWithDevice.idleUntil { texts(main.window.decorView).any { it.contains("O2Ring") } }
        assertTrue("the ring is listed: ${texts(main.window.decorView)}", listed)
    }

    /** J1: the scan page of a user signed in on the O2 app's sign-in lists the remote linker she owns on the cloud. */
    @Test
    fun ownLinkerIsListed() {
        val server = LocalServer().apply { start(0); pointAppHere() }
        try {
            postForm(server, "app/register/new", "email=rex%40example.com&password=secret12")
            val userId = JSONObject(postForm(server, "login/new", "email=rex%40example.com&password=secret12")).getJSONObject("data").getString("userId")
            postForm(server, "v1/link/save", "userId=$userId&deviceSn=RL000042&deviceName=Oxylink&branchCode=0") // bound on her linker's set-up
            OldO2App.startModule()
            PreferenceUtils.savePreferences(RuntimeEnvironment.getApplication(), "agree_privacy", true)
            OldO2App.onAir(O2Device(name = "O2Ring 0072", address = "C0:00:00:00:00:72")) // its permissions granted, a ring nearby
            val login = Robolectric.buildActivity(LoginEnterActivity::class.java).create().start().visible().get() // not resumed, as in LoginEnterTest
            login.findViewById<EditText>(com.zalrinix.o2smart.R.id.inputEmail).setText("rex@example.com")
            login.findViewById<EditText>(com.zalrinix.o2smart.R.id.inputPassword).setText("secret12")
            login.findViewById<View>(com.zalrinix.o2smart.R.id.btnSignin).performClick()
            assertTrue("signed in", HomeWithDevice.idleUntil { SpUtils.isLogin(login) })
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
            val listed = HomeWithDevice.idleUntil { texts(main.window.decorView).contains(main.getString(R.string.my_oxylink_remote).format("0042")) }
            assertTrue("her linker is listed: ${texts(main.window.decorView)}", listed)
        } finally {
            server.stop()
        }
    }

    /** K1: the BP2 tile opens the BP scan, which connects the BP2 in pairing mode through the bp module's BLE service and opens its main
     *  screen; there the dashboard shows the reading the BP2 measures. */
    @Test
    fun bp2TileOpensTheBpApp() {
        OldO2App.startModule()
        PreferenceUtils.savePreferences(RuntimeEnvironment.getApplication(), "agree_privacy", true)
        val bp2 = device.LpV2Device.bp2(kt = true, measure = true).apply { pairing = true } // its button touched
        OldO2App.onAir(bp2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        fun tile(): View? = ArrayList<View>().also { texts(main.window.decorView) // lays the list out
            main.window.decorView.findViewsWithText(it, "BP2\n", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        assertTrue("the BP2 tile is offered", HomeWithDevice.idleUntil { tile() != null })
        generateSequence(tile()) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
        var started: android.content.Intent? = null
        assertTrue("the BP2 is connected and the bp module's main screen opens", HomeWithDevice.idleUntil {
            started = shadowOf(main).nextStartedActivity; started?.component?.className == BpMainActivity::class.java.name })
        assertEquals(listOf(main.getString(R.string.bp2), "2301A0001"), listOf(main.findViewById<TextView>(R.id.device_title).text.toString(), com.evvelor.bp.data.GlobalData.info!!.sn))
        val bp = Robolectric.buildActivity(BpMainActivity::class.java, started).setup().visible().get()
        fun shown(id: Int) = bp.dashboardFragment.view?.findViewById<TextView>(id)?.text?.toString()
        val reading = HomeWithDevice.idleUntil { listOf(shown(R.id.bp_item_val_sys), shown(R.id.bp_item_val_dia), shown(R.id.bp_item_val_pr)) == listOf("121", "79", "66") }
        assertTrue("the measured reading shows on the dashboard (BP2 state ${bp.dashboardFragment.deviceState}, commands ${bp2.lastPayload.keys})", reading)
        bp.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_bp // the BP list fetches the BP2's files
        assertTrue("the stored reading downloads under the progress dialog", HomeWithDevice.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.be_dl_progress) != null })
    }

    @Test
    fun firstStartShowsThePrivacyTips() {
        Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val tips = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(com.evvelor.lib.jalrelia.R.id.tv_privacy_tips).text as Spanned
        val links = tips.getSpans(0, tips.length, URLSpan::class.java).map { tips.substring(tips.getSpanStart(it), tips.getSpanEnd(it)) }
        val res = RuntimeEnvironment.getApplication()
        assertEquals(listOf(res.getString(R.string.privacy_tips_key1), res.getString(R.string.privacy_tips_key2)), links)
    }

    /** J1: a new user agrees to the privacy tips; the app explains, with the permission changes linked, why it needs location and storage, and its OK asks Android for them. */
    @Test
    fun agreeingExplainsAndAsksForPermissions() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(com.evvelor.lib.jalrelia.R.id.action_agree).performClick()
        var dialog: DialogFragment? = null
        assertTrue("the permission dialog shows", HomeWithDevice.idleUntil { dialog = main.supportFragmentManager.findFragmentByTag("PERMISSION") as DialogFragment?; dialog?.view != null })
        val hint = dialog!!.requireView().findViewById<TextView>(com.zalrinix.o2smart.R.id.permission_hint).text as Spanned
        val link = hint.getSpans(0, hint.length, URLSpan::class.java).single()
        assertEquals(main.getString(com.zalrinix.o2smart.R.string.permission_key), hint.substring(hint.getSpanStart(link), hint.getSpanEnd(link)))
        dialog!!.requireView().findViewById<View>(com.zalrinix.o2smart.R.id.btn_ok).performClick()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
