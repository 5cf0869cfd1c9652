package com.evvelor.jalrelia.bind

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.app
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.onAir
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.activity.BindHomeActivity
import com.evvelor.jalrelia.bind.fragment.Bp2ScanFragment
import com.evvelor.jalrelia.bind.fragment.Bp3ScanFragment
import com.evvelor.jalrelia.bind.fragment.DuoekScanFragment
import com.evvelor.jalrelia.bind.fragment.O2ScanFragment
import com.evvelor.jalrelia.bind.fragment.OxyIIScanFragment
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.postForm
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import device.BleDeviceStandIn
import device.Bp2wDevice
import device.LpV2Device
import device.O2Device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner
import server.LocalServer

/** C2: tapping a device that pairs in the scan opens its pairing guide, which connects, reads the device and binds it;
 *  home then opens on its dashboard. */
@RunWith(AppTestRunner::class)
class PairingGuideTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    /** Signs in through the server stand-in, as the login screen would. */
    private fun signIn() {
        postForm(server, "app/register/new", "email=ann%40example.com&password=secret123&countryCode=US")
        val user = JsonParser.parseString(postForm(server, "login/new", "email=ann%40example.com&password=secret123"))
            .asJsonObject.getAsJsonObject("data")
        LoginHelper.token = user.get("token").asString
        LoginHelper.userId = user.get("userId").asString
        LoginHelper.email = "ann@example.com"
    }

    /** Taps [device] in the scan, waits for its [guide] and touches the device's button: it is bound as the current device
     *  and home opens on its dashboard. */
    private fun bindsThroughGuide(device: BleDeviceStandIn, guide: Class<out Fragment>) {
        onAir(device)
        if (!LoginHelper.hasLogin()) LoginHelper.updateVisitorMode(true)
        val screen = Robolectric.buildActivity(BindHomeActivity::class.java, Intent(app, BindHomeActivity::class.java).putExtra("REQ_CODE", -1)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.home_scanner_recycler)
        assertTrue("the scan lists ${device.name}", idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 })
        list.getChildAt(0).performClick()
        assertTrue("the ${guide.simpleName} guide opens", idleUntil { screen.supportFragmentManager.fragments.any { guide.isInstance(it) && it.isVisible } })
        device.pairing = true // the user touches the device's button, as the guide asks
        val current = { runBlocking { NodeConfig.repository.getCurrentDeviceInfo(LoginHelper.userId) } }
        assertTrue("${device.name} bound as the current device", idleUntil { current()?.deviceName == device.name })
        var next: Intent? = null
        assertTrue("home opens", idleUntil { next = next ?: shadowOf(app).nextStartedActivity; next?.component?.className == HomeActivity::class.java.name })
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // the tab bar answers once home has picked the device's view model
        assertTrue(idleUntil { home.viewModel?.let { it.model == DeviceTools.deviceNameToModel(device.name) && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        assertTrue("its dashboard opens", idleUntil { home.supportFragmentManager.fragments.any { it.isVisible && it.javaClass.name.startsWith("com.evvelor.jalrelia.dashboard.") } })
    }

    @Test
    fun bp2GuideBindsIt() = bindsThroughGuide(LpV2Device.bp2(), Bp2ScanFragment::class.java)

    /** Signed in, the O2 ring is also bound to the account on the server. */
    @Test
    fun o2RingGuideBindsIt() {
        signIn()
        bindsThroughGuide(O2Device("O2Ring 4321", "C0:00:00:00:43:21"), O2ScanFragment::class.java)
        assertTrue("uploaded", runBlocking { NodeConfig.repository.getCurrentDeviceInfo(LoginHelper.userId) }!!.isUploaded)
    }

    @Test
    fun er1GuideBindsIt() = bindsThroughGuide(LpV2Device.er("ER1 4321", "C0:00:00:00:43:07"), DuoekScanFragment::class.java)

    @Test
    fun duoekGuideBindsIt() = bindsThroughGuide(LpV2Device.er("DuoEK 4321", "C0:00:00:00:43:08"), DuoekScanFragment::class.java)

    @Test
    fun oxyIIGuideBindsIt() = bindsThroughGuide(LpV2Device.oxyII("O2Ring S 4321", "C0:00:00:00:41:24"), OxyIIScanFragment::class.java)

    /** The BP3 is bound only for a signed-in user: it is given the account's user list first. */
    @Test
    fun bp3GuideBindsIt() {
        signIn()
        bindsThroughGuide(Bp2wDevice("BP3 4321", "C0:00:00:00:41:95"), Bp3ScanFragment::class.java)
    }
}
