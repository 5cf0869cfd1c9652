package com.evvelor.lib.jalrelia

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.GridView
import com.chaos.view.PinView
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.activity.DetailActivity
import com.evvelor.lib.jalrelia.activity.MainActivity
import com.evvelor.lib.jalrelia.application.O2Constant
import device.O2Device
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.xutils.x

/** The old O2 app (lib.jalrelia) with an O2 stand-in on the air, connected the way its scan screen connects a new device. */
object OldO2App {
    private val app get() = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    /** As the O2 module's application starts. */
    fun startModule() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().visible().get()

    /** The old app's sign-in screen, filled and sent; returns once it has closed on the cloud's answer. */
    fun signIn(email: String, password: String) {
        val login = open(com.evvelor.lib.jalrelia.activity.LoginActivity::class.java)
        login.findViewById<android.widget.EditText>(R.id.input_email).setText(email)
        login.findViewById<android.widget.EditText>(R.id.input_password).setText(password)
        login.findViewById<android.view.View>(R.id.btn_signin).performClick()
        assertTrue("signed in", HomeWithDevice.idleUntil { login.isFinishing })
    }

    /** The stand-in answers GATT connections and shows up, named, in every running scan. */
    fun onAir(ring: device.BleDeviceStandIn) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(ring.address)
        shadowOf(device).setName(ring.name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val g = shadowOf(gatt)
            g.addDiscoverableService(ring.service)
            // every characteristic that can notify takes the app's notification set-up
            ring.service.characteristics.filter { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }.forEach(g::allowCharacteristicNotification)
            g.setGattCallback(ring.attach(gatt, g.gattCallback))
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }
        val advertise = object : Runnable {
            override fun run() {
                shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(device, ring.advertising(), -50, System.nanoTime())) }
                Handler(Looper.getMainLooper()).postDelayed(this, 300)
            }
        }
        advertise.run()
    }

    /** Taps the row or tile of [screen] that shows [text], once it is listed. */
    fun tap(screen: Activity, text: String) {
        assertTrue("$text is listed", HomeWithDevice.idleUntil { HomeWithDevice.find(screen.window.decorView, text) != null })
        var row = HomeWithDevice.find(screen.window.decorView, text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** The intent of the [screen] that [from] starts (as its user's tap or its result opens it). */
    fun startedFrom(from: Activity, screen: Class<out Activity>): Intent {
        var opened: Intent? = null
        assertTrue("${screen.simpleName} opens", HomeWithDevice.idleUntil {
            opened = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == screen.name }; opened != null })
        return opened!!
    }

    /** Scan screen: the device's "add" tile, then its SN on the PIN pad; returns the scan screen once it moves on to the O2 home. */
    fun connect(ring: O2Device): MainActivity {
        onAir(ring)
        val main = open(MainActivity::class.java)
        fun tiles() = main.findViewById<GridView>(R.id.add_device_gridview)
        assertTrue("the ring's kind is offered", HomeWithDevice.idleUntil { (tiles()?.adapter?.count ?: 0) > 0 })
        val tiles = tiles()
        tiles.performItemClick(tiles.adapter.getView(0, null, tiles), 0, 0)
        HomeWithDevice.idleUntil { main.findViewById<PinView>(R.id.pinview) != null }
        main.findViewById<PinView>(R.id.pinview).setText(ring.name.substringAfter(' '))
        assertTrue("connected and on to the O2 home", HomeWithDevice.idleUntil {
            shadowOf(main).nextStartedActivity?.component?.className == DetailActivity::class.java.name })
        return main
    }

    /** The module started and a SleepO2 (fixed frames, its clock as it reports it) connected; returns the ring. */
    fun startWithRing(): O2Device {
        startModule()
        val ring = O2Device(name = "SleepO2 0043", address = "C0:00:00:00:00:43", fixedFrames = true).apply { time = "2024-01-01,00:00:00" }
        connect(ring)
        return ring
    }

    fun reset() {
        opened.forEach { runCatching { it.destroy() } }
        opened.clear()
        O2Constant.iBle?.let { ble -> O2Constant.sDeviceAddress?.let { ble.disconnect(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        x.getDb(O2Constant.dc).run {
            delete(com.evvelor.lib.jalrelia.mesurement.SleepData::class.java)
            delete(com.evvelor.lib.jalrelia.mesurement.O2Device::class.java)
        }
        O2Constant.connected = false; O2Constant.mLeDevices.clear(); O2Constant.sFileNum = -1
        O2Constant.addDeviceClick = false; O2Constant.sO2Device = null; O2Constant.status = 0
        HomeWithDevice.reset()
    }
}
