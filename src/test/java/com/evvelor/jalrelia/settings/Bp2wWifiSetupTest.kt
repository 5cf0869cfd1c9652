package com.evvelor.jalrelia.settings

import com.evvelor.jalrelia.postForm
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.quiet
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.bp.Bp2WifiSetupActivity
import device.Bp2wDevice
import com.evvelor.baselib.device.DeviceTools
import com.google.gson.JsonParser
import device.BleDeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** H10: from the BP2 Connect's settings its Wi-Fi is set up: a network it sees is picked, the password and the
 *  upload server go to the monitor, which joins and reports it; the setup ends ready. */
@RunWith(AppTestRunner::class)
class Bp2wWifiSetupTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        HomeWithDevice.reset()
        LoginHelper.token = ""
    }

    @Test
    fun wifiJoinedThroughSettings() {
        val bp = Bp2wDevice()
        boundToAccount(server, bp)
        val settings = openSettings(bp, Bp2wSettingsActivity::class.java, bound = true)
        // the upload server of the user's region node
        NodeConfig.curBp2wUploadUrl = "upload.example.net"
        NodeConfig.curBp2wUploadPort = 7100
        // the app settles with the monitor (its config and information stored, the link re-made) before the setting
        assertTrue("settled", bp.quiet() && idleUntil { settings.appShareVM.isBleConnected(settings.viewModel.model) } && bp.quiet())
        val setup = row(settings, settings.binding.deviceBp2w.rlWifiSetting, Bp2WifiSetupActivity::class.java)
        val ui = setup.binding
        assertTrue("the monitor's Wi-Fi state shows", idleUntil { ui.clContainerWifiState.visibility == View.VISIBLE && ui.tvValueWifiName.text.isNotEmpty() })
        ui.tvBtnChangeWifiConfig.performClick()
        ui.tvBtnWifiStartConfig.performClick()
        val home = { SettingsKit.views(ui.rvWifiList).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Home" } }
        assertTrue("networks listed", idleUntil { ui.rvWifiList.adapter?.itemCount == 2 })
        // Robolectric doesn't always lay this window out again once the list arrives (its view root reports the app hidden): laid out as a frame would
        setup.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(left, top, right, bottom) }
        assertTrue("networks shown", idleUntil { home() != null })
        ui.rvWifiList.findContainingItemView(home()!!)!!.performClick()
        assertEquals("Home", ui.tvValueWifiConfigName.text.toString())
        ui.etValueWifiPwd.setText("secret123")
        ui.tvBtnNext.performClick()
        assertTrue("ready", idleUntil { ui.clContainerWifiConfigReady.visibility == View.VISIBLE })
        assertEquals(listOf("Home", "secret123", "upload.example.net", "7100"), listOf(bp.ssid, bp.password, bp.serverAddr, bp.serverPort.toString()))
        assertTrue("kept for the account", idleUntil { server.stored("internetWifi", LoginHelper.userId).any { "\"wifi\":\"Home\"" in it } })
    }
}

/** Signs in a new account of [server] as the app's sign-in leaves it (user id and token) and binds [monitor] to it,
 *  in the app and in the cloud: a Wi-Fi monitor the cloud doesn't list as bound is taken off the app. */
internal fun boundToAccount(server: LocalServer, monitor: BleDeviceStandIn) {
    fun post(path: String, form: String) = JsonParser.parseString(postForm(server, path, form)).asJsonObject["data"]
    val form = "email=bp%40example.com&password=secret12"
    post("app/register/new", form)
    val user = post("login/new", form).asJsonObject
    LoginHelper.userId = user["userId"].asString
    LoginHelper.token = user["token"].asString
    HomeWithDevice.bind(monitor)
    val type = DeviceTools.modelToDeviceType(DeviceTools.deviceNameToModel(monitor.name))
    post("v2/device/binding", "userId=${LoginHelper.userId}&deviceSn=2301A0001&deviceType=$type&deviceName=${monitor.name.replace(" ", "%20")}&mac=${monitor.address}")
}
