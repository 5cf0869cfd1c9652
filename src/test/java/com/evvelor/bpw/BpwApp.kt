package com.evvelor.bpw

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bpw.activity.BpwMainActivity
import com.evvelor.jalrelia.postForm
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.LocalServer

/** The BP2 Wi-Fi app (bpw) in tests: an account on the server stand-in, and its main screen as the scan list leaves it. */
object BpwApp {
    private val app get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<BpwMainActivity>? = null
    private val kept = listOf("new_token", "new_user_id", "new_user_name", "email")

    /** Registers ann@example.com as [nick] (form-encoded) and signs her in as [name]; with [asBpwApp] also kept as the
     *  BP2 Wi-Fi app's own sign-in keeps it (o2smart LoginCallback). Returns the user id. */
    fun signIn(server: LocalServer, nick: String = "Ann", name: String = "Ann", asBpwApp: Boolean = false): String {
        postForm(server, "app/register/new", "email=ann%40example.com&password=secret12&nickName=$nick")
        val login = JsonParser.parseString(postForm(server, "login/new", "email=ann%40example.com&password=secret12")).asJsonObject["data"].asJsonObject
        val user = login["userId"].asString
        if (asBpwApp) kept.zip(listOf(login["token"].asString, user, name, "ann@example.com")).forEach { (k, v) -> PreferenceUtils.savePreferences(app, k, v) }
        BaseUtils.saveLoginInInfo(login["token"].asString, user, name, "ann@example.com")
        return user
    }

    /** The phone is on Wi-Fi (the app syncs only then). */
    fun onWifi() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    /** The bp module's data as its application sets it up, holding the device "BP2W 0001", and [records]. */
    fun withDevice(records: (io.realm.Realm) -> Unit = {}) {
        BpApplication.bpRealm.executeTransaction { it.copyToRealm(BeDevice("BP2W 0001").apply { sn = "2301W0001" }); records(it) }
        GlobalData.deviceName = "BP2W 0001" // the device chosen in the scan list
    }

    /** The main screen on the bottom bar's [tab] (the BP page when null), its BLE and sync services bound. */
    fun open(tab: Int? = null): BpwMainActivity {
        val main = Robolectric.buildActivity(BpwMainActivity::class.java).also { controller = it }.setup().visible().get()
        tab?.let { main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = it }
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Ends the screen and clears what outlives a test: the bp and user realms, the chosen device, the sign-in. */
    fun reset() {
        controller?.pause()?.stop()?.destroy(); controller = null
        BpApplication.bpRealm.executeTransaction { r -> listOf(BpwEcgResult::class.java, BpwBpResult::class.java, BeDevice::class.java).forEach { r.where(it).findAll().deleteAllFromRealm() } }
        GlobalData.deviceName = null; GlobalData.device = null
        BaseUtils.saveCurrentDeviceType(0) // BpwMainActivity set 1 (the BP2 Wi-Fi): the static outlives the test
        kept.forEach { PreferenceUtils.removeStrPreferences(app, it) }
        BaseApplication.USER_REALM.executeTransaction { it.where(RealmUserListDto::class.java).findAll().deleteAllFromRealm() }
        BaseUtils.loginOut()
        org.koin.core.context.stopKoin()
    }
}
