package com.evvelor.jalrelia.dashboard.ventilator

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseActivity
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.AppWithServer
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.VentilatorDashboardFragment
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.home.viewmodel.VentilatorMainViewModel
import com.evvelor.jalrelia.postForm
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import server.LocalServer
import testenv.AppTestRunner

/** D31 (ventilator half): the dashboard asks the server for the consumables and pops the reminder a due one needs. */
@RunWith(AppTestRunner::class)
class VentilatorSupplyReminderTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @After
    fun signOut() {
        LoginHelper.token = ""
    }

    /** The filter, past its 30 days, pops "expired"; "replaced" uploads it and the server then counts it fresh. */
    @Test
    fun expiredFilterReplaced() {
        server.consumableReplaced(VentilatorKit.SN, "filterCotton", 30, VentilatorKit.daysAgo(40))
        val home = VentilatorKit.home(server, reminders = listOf("filter"))
        VentilatorKit.dashboard(home)
        val expired = VentilatorKit.reminder(home, com.evvelor.common.R.string.supply_filter, com.evvelor.common.R.string.reminder_cycle_exp_message)
        assertTrue("the reminder pops: ${VentilatorKit.shownTexts(home)}", idleUntil { expired in VentilatorKit.shownTexts(home) })
        VentilatorKit.tap(home, home.getString(com.evvelor.common.R.string.reminder_cycle_replaced))
        assertTrue("fresh on the server", idleUntil { VentilatorKit.info(server)["filterCottonExpiredDays"]?.asInt == 30 })
        assertFalse(expired in VentilatorKit.shownTexts(home))
    }

    /** An upcoming reminder ignored today stays away for the day; an expired one can't be ignored away. */
    @Test
    fun ignoredUpcomingStaysAwayTheSameDay() {
        server.consumableReplaced(VentilatorKit.SN, "faceShield", 30, VentilatorKit.daysAgo(25))
        server.consumableReplaced(VentilatorKit.SN, "respiratoryTubing", 30, VentilatorKit.daysAgo(31))
        val home = VentilatorKit.home(server, reminders = listOf("mask", "tube"))
        VentilatorKit.dashboard(home)
        val upcoming = VentilatorKit.reminder(home, com.evvelor.common.R.string.supply_mask, com.evvelor.common.R.string.reminder_cycle_upcoming_message)
        val expired = VentilatorKit.reminder(home, com.evvelor.common.R.string.supply_tube, com.evvelor.common.R.string.reminder_cycle_exp_message)
        assertTrue("both pop: ${VentilatorKit.shownTexts(home)}", idleUntil { VentilatorKit.shownTexts(home).containsAll(listOf(upcoming, expired)) })
        // ignore both
        val ignore = home.getString(com.evvelor.common.R.string.ignore)
        VentilatorKit.tap(home, ignore)
        VentilatorKit.tap(home, ignore)
        assertTrue(idleUntil { VentilatorKit.shownTexts(home).none { it == upcoming || it == expired } })
        // the app opened again the same day
        home.finish()
        val again = VentilatorKit.home(server)
        VentilatorKit.dashboard(again)
        assertTrue("the expired one pops again: ${VentilatorKit.shownTexts(again)}", idleUntil { expired in VentilatorKit.shownTexts(again) })
        assertFalse(upcoming in VentilatorKit.shownTexts(again))
    }
}

/** A signed-in user's ventilator (model 107), bound as the app's bind leaves it, current on home. */
internal object VentilatorKit {
    const val SN = "2301V0001"
    const val MODEL = 107

    fun daysAgo(days: Int) = System.currentTimeMillis() - days * 86_400_000L

    /** The server's consumables info of the ventilator. */
    fun info(server: LocalServer): JsonObject =
        JsonParser.parseString(postForm(server, "ventilatorConsumables/info/get", "deviceSn=$SN")).asJsonObject["data"].asJsonObject

    /**
     * Signs in, binds the ventilator in the cloud and in Room (isUploaded, uploadDeviceId, the model's device type),
     * turns on the [reminders] ("filter", "mask", "tube") as its supply settings store them, and opens home with it current.
     * The code knows no advertised name for the ventilator models, so the model can't come from the stored name
     * (AppShareViewModel.updateAppCurrentDevice): it is given to the app's shared state as the bind's scan would know it.
     */
    fun home(server: LocalServer, reminders: List<String> = emptyList()): HomeActivity {
        fun post(path: String, form: String) = JsonParser.parseString(postForm(server, path, form)).asJsonObject["data"]
        val form = "email=cpap%40example.com&password=secret12"
        if (LoginHelper.userId.isEmpty()) post("app/register/new", form)
        val user = post("login/new", form).asJsonObject
        LoginHelper.userId = user["userId"].asString
        LoginHelper.token = user["token"].asString
        val type = DeviceTools.modelToDeviceType(MODEL)
        val name = "Ventilator"
        val id = post("v2/device/binding", "userId=${LoginHelper.userId}&deviceSn=$SN&deviceType=$type&deviceName=$name&mac=C0:00:00:00:01:07").asString
        val device = DeviceInfo(name, type, deviceSn = SN, mac = "C0:00:00:00:01:07", isCurrent = true, isUploaded = true,
            uploadDeviceId = id, userId = LoginHelper.userId)
        runBlocking { NodeConfig.repository.insertDeviceInfo(device) }
        val home = HomeWithDevice.startHome()
        reminders.forEach { home.dataStoreUtils.putData(buildKeyWithDeviceInfo("ventilator_supply_${it}_switch", device), true) }
        // home's own pick of the current device (a name of no model) settles first
        var settle = 0
        idleUntil { ++settle > 60 }
        val share = (home as BaseActivity).appShareVM
        share.curModel = MODEL
        share._curDevice.value = device
        assertTrue("home ready", idleUntil { (home.viewModel as? VentilatorMainViewModel)?.fragments != null })
        assertEquals(MODEL, share.curModel)
        return home
    }

    fun dashboard(home: HomeActivity): VentilatorDashboardFragment {
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: VentilatorDashboardFragment? = null
        assertTrue(idleUntil { dash = home.supportFragmentManager.fragments.filterIsInstance<VentilatorDashboardFragment>().firstOrNull { it.isVisible }; dash != null })
        return dash!!
    }

    /** The reminder's text: the consumable, then the message as its sentence goes on. */
    fun reminder(a: Activity, consumable: Int, message: Int) = a.getString(consumable) + " " + a.getString(message).replaceFirstChar { it.lowercase() }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun shownTexts(a: Activity) = views(a.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the topmost shown text [text] (popups sit over the content, the last one on top). */
    fun tap(a: Activity, text: String) =
        assertTrue(text, idleUntil { views(a.window.decorView).lastOrNull { it is TextView && it.isShown && it.text.toString() == text }?.performClick() == true })
}
