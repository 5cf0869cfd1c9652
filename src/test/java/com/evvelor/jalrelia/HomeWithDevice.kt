package com.evvelor.jalrelia

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.DeviceInfo
import device.BleDeviceStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.jalrelia.db.room.UserData
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import server.LocalServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A visitor's app with [standIn] bound as the current device and on the air; home opened as after visitor mode. */
object HomeWithDevice {
    val app get() = RuntimeEnvironment.getApplication()

    /** An uncaught exception of the app (Crashlytics would end the process) fails the test instead. */
    fun idleUntil(done: () -> Boolean): Boolean {
        var crash: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler() // the test's own, put back when the wait ends
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            repeat(600) {
                crash?.let { crash = null; throw AssertionError("the app crashed", it) }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40))
                if (done()) return true
                Thread.sleep(10)
            }
            return false
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            crash?.let { crash = null; throw AssertionError("the app crashed", it) } // one in the wait's last round
        }
    }

    fun bind(standIn: BleDeviceStandIn, sn: String = "2301A0001") = runBlocking {
        val model = DeviceTools.deviceNameToModel(standIn.name)
        NodeConfig.repository.insertDeviceInfo(DeviceInfo(standIn.name, DeviceTools.modelToDeviceType(model),
            deviceSn = sn, mac = standIn.address, isCurrent = true, userId = LoginHelper.userId))
    }

    /** The stand-in answers GATT connections and shows up in every running scan; the links up so far are dropped unless [besides]. */
    fun onAir(standIn: BleDeviceStandIn, besides: Boolean = false) {
        if (!besides) dropLinks()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(standIn.address)
        shadowOf(device).setName(standIn.name) // as Android keeps the advertised name for device.getName()
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val g = shadowOf(gatt)
            g.addDiscoverableService(standIn.service)
            g.allowCharacteristicNotification(standIn.notifyChar)
            g.setGattCallback(standIn.attach(gatt, g.gattCallback))
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }
        val advertise = object : Runnable {
            override fun run() {
                shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach {
                    it.onScanResult(1, ScanResult(device, standIn.advertising(), -50, System.nanoTime()))
                }
                Handler(Looper.getMainLooper()).postDelayed(this, 300)
            }
        }
        advertise.run()
    }

    /** Every text the view and its children show. */
    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** The view showing this text; lists are laid out on a phone-sized area first, as the window would. */
    fun find(v: View, text: String): View? {
        if (v is RecyclerView) { v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 1080, 1920) }
        return if (v is TextView && v.text.startsWith(text)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
    }

    /** Binds [standIn] ([beforeOnAir] stores what the app's bind would store besides), opens home as after visitor mode,
     *  taps the Dashboard tab and waits until one of its texts [shows] the reading; returns the dashboard. */
    fun dashboardShows(standIn: BleDeviceStandIn, reading: String, beforeOnAir: () -> Unit = {},
                       shows: (String) -> Boolean = { it == reading || it.startsWith("$reading ") }): Fragment {
        bind(standIn)
        beforeOnAir()
        onAir(standIn)
        val home = startHome()
        // the tab bar answers once home has picked the device's view model
        assertTrue(idleUntil { home.viewModel?.let { it.model == DeviceTools.deviceNameToModel(standIn.name) && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: Fragment? = null
        val shown = idleUntil {
            dash = home.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.javaClass.name.startsWith("com.evvelor.jalrelia.dashboard.") }
            dash?.view?.let { v -> texts(v).any(shows) } == true
        }
        assertTrue("${dash?.javaClass?.simpleName} shows $reading: ${dash?.view?.let { texts(it) }}", shown)
        return dash!!
    }

    /** The BLE helper is a singleton: the links and the scan an earlier test left behind are dropped. */
    private fun dropLinks() = com.welsanex.blepro.BleServiceHelper.bleServiceHelper.run {
        stopScan()
        disconnect(false)
        interfaces?.clear()
    }

    /** The app's static state outlives a test here (one process per test class, not per test). */
    fun reset() {
        // the test's screens end as a process end would end them, so that none still listens on the static buses in the next test
        testenv.EndScreens.run()
        // the BLE helper, the database and the signed-in user are singletons too: unbind, drop the links, empty the tables
        dropLinks()
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { com.jalrelia.db.room.AppDB.getInstance(app).clearAllTables() }
        LoginHelper.userId = ""
        com.evvelor.baselib.mvvm.share.vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    fun startHome(enterType: Int = 20001): HomeActivity {
        // the visitor member the splash screen creates on a first start
        runBlocking {
            if (NodeConfig.repository.getUserDataByUserId(LoginHelper.userId).first().isEmpty())
                NodeConfig.repository.insertUsers(listOf(UserData(name = "Unnamed").apply { memberId = startMemberId }))
        }
        LoginHelper.updateVisitorMode(true)
        idleUntil { true }
        val intent = Intent(app, HomeActivity::class.java).putExtra("type", enterType).putExtra("data_1", -1)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }
}

/** The server stand-in with the app pointed at it for one test; at the test's end it stops and the app is reset. */
class AppWithServer : org.junit.rules.ExternalResource() {
    val server = LocalServer()

    override fun before() {
        server.start(0)
        server.pointAppHere()
    }

    override fun after() {
        server.stop()
        HomeWithDevice.reset()
    }
}

/** Posts [form] (url-encoded) to [path] of [server], as a client of the cloud would, and gives back the answer's body. */
fun postForm(server: LocalServer, path: String, form: String): String =
    (java.net.URL(server.baseUrl() + "/" + path.removePrefix("/")).openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        inputStream.use { String(it.readBytes()) }
    }
