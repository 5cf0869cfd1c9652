/*
 * Walks the Wi-Fi setup wizard through four screens on a phone whose Wi-Fi Robolectric fakes:
 * switched on, location permissions granted, and one WPA2 network in the scan. Every click is
 * followed by next(), which checks which screen was started and builds it from that intent, so the
 * screens are chained the way the app launches them. At the end the network's SSID and the typed
 * password are read back from CacheObject. Teardown sets both back to empty strings.
 */
package com.evvelor.remotelinkerlib.activity

import android.Manifest
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.share.VMFactory
import com.evvelor.baselib.mvvm.share.VMStore
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.CacheObject
import com.jalrelia.db.room.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I5: the Remote Linker Wi-Fi wizard, from "start now" to the linker's button step: the network picked from the scan and its password are kept for the linker. */
@RunWith(AppTestRunner::class)
class WifiWizardTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        CacheObject.saveWifiSSID(""); CacheObject.saveWifiPwd("")
        vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    /**
     * Runs pending main-thread work and takes the next intent the previous screen started. It
     * requires that intent to name the expected class and builds that screen from it, so a screen
     * that started nothing fails here.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, cls: Class<T>): T {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    @Test
    fun pickedNetworkIsKeptForTheLinker() {
        // the app's current device, an O2 ring (as home sets it in the shared AppShareViewModel)
        val shared = ViewModelProvider(VMStore().also { vMStores["AppShareViewModel"] = it }, VMFactory())[AppShareViewModel::class.java]
        shared.changeAppCurDevice(DeviceInfo("O2Ring 0001", 2, deviceSn = "2101000001", mac = "C0:00:00:00:00:04", isCurrent = true))
        (1..200).any { shadowOf(Looper.getMainLooper()).idle(); (shared.curDevice.value != null).also { if (!it) Thread.sleep(25) } }
        // the phone's Wi-Fi: on, with one WPA2 network around
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        // Only one network is offered, so it is row 0 on the list screen.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "Home 2.4G"; BSSID = "02:00:00:00:00:01"; capabilities = "[WPA2-PSK-CCMP][ESS]"; level = -50 }))

        val start = Robolectric.buildActivity(WifiSettingStartNowActivity::class.java).setup().visible().get()
        start.findViewById<View>(R.id.tv_start_now).performClick()
        val usb = next(start, PluginUSBActivity::class.java)
        usb.findViewById<View>(R.id.tv_next).performClick()
        val list = next(usb, WifiListSelectActivity::class.java)
        // The scan results are delivered on the main looper, so it is run before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        // The list is measured and laid out by hand at 1000 by 2000, so row 0 is bound and has a
        // view holder to click.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_container).performClick()

        val psw = next(list, WifiPswActivity::class.java)
        psw.findViewById<EditText>(R.id.et_psw).setText("secret99")
        psw.findViewById<View>(R.id.tv_next).performClick()
        // The last screen is only checked by its class; the values asserted next were stored by
        // the earlier steps.
        next(psw, PressButTwiceActivity::class.java)
        assertEquals(listOf("Home 2.4G", "secret99"), listOf(CacheObject.wifiSSID, CacheObject.wifiPwd))
    }
}
