package com.evvelor.jalrelia

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.DeviceInfo
import device.BleDeviceStandIn
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A visitor's app with [standIn] bound as the current device and on the air; home opened as after visitor mode. */
object HomeWithDevice {
    val app get() = RuntimeEnvironment.getApplication()

    /** An uncaught exception of the app (Crashlytics would end the process) fails the test instead. */
    private var crash: Throwable? = null

    fun idleUntil(done: () -> Boolean): Boolean {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        repeat(600) {
            crash?.let { crash = null; throw AssertionError("the app crashed", it) }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    fun bind(standIn: BleDeviceStandIn) = runBlocking {
        val model = DeviceTools.deviceNameToModel(standIn.name)
        NodeConfig.repository.insertDeviceInfo(DeviceInfo(standIn.name, DeviceTools.modelToDeviceType(model),
            deviceSn = "2301A0001", mac = standIn.address, isCurrent = true, userId = LoginHelper.userId))
    }

    /** The stand-in answers GATT connections and shows up in every running scan. */
    fun onAir(standIn: BleDeviceStandIn) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(standIn.address)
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

    /** The app's static state outlives a test here (one process per test class, not per test). */
    fun reset() {
        com.evvelor.baselib.mvvm.share.vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    fun startHome(enterType: Int = 20001): HomeActivity {
        LoginHelper.updateVisitorMode(true)
        idleUntil { true }
        val intent = Intent(app, HomeActivity::class.java).putExtra("type", enterType).putExtra("data_1", -1)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }
}
