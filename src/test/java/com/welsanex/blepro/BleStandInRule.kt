package com.welsanex.blepro

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import device.BleDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Puts a device stand-in on the air, lets the SDK scan and connect it, and collects posted events. */
class BleStandInRule {
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A shared singleton, so its interfaces map lasts between tests unless disconnect removes the
     * entry.
     */
    val helper: BleServiceHelper = BleServiceHelper.bleServiceHelper

    init {
        // Setting the BLE_LOG variable sends Robolectric's log to stdout and also turns on the
        // SDK's own log below.
        if (System.getenv("BLE_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        helper.initService(app, null)
        helper.initLog(System.getenv("BLE_LOG") != null)
    }

    fun idle(seconds: Long = 3) {
        // Each step advances the looper 100 ms and sleeps 20 ms of real time; the default of 3
        // seconds gives 30 steps.
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // the BLE library waits on a real-time timer
        }
        android.util.Log.d("rule", "idle ${seconds}s done")
    }

    /** The next InterfaceEvent posted under [key], once [action] has run and the link is idle. */
    fun <T> await(key: String, action: () -> Unit): T {
        val got = mutableListOf<InterfaceEvent>()
        val bus = LiveEventBus.get<InterfaceEvent>(key)
        val observer = androidx.lifecycle.Observer<InterfaceEvent> { got.add(it) }
        // observeForever needs no lifecycle owner. The finally removes the observer even when the
        // action throws, so later awaits on the same key do not feed this list.
        bus.observeForever(observer)
        try {
            action()
            idle()
        } finally {
            bus.removeObserver(observer)
        }
        // Only the first event counts, and its data is cast to T without a check, so a wrong T
        // fails where the caller uses the value.
        org.junit.Assert.assertTrue("an event under $key", got.isNotEmpty())
        @Suppress("UNCHECKED_CAST")
        return got.first().data as T
    }

    /** Finds the stand-in by a scan for [model] and connects it; gives back its interface. */
    fun scanAndConnect(standIn: BleDeviceStandIn, model: Int): BleInterface {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(standIn.address)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadowGatt = shadowOf(gatt)
            shadowGatt.addDiscoverableService(standIn.service)
            shadowGatt.allowCharacteristicNotification(standIn.notifyChar)
            shadowGatt.setGattCallback(standIn.attach(gatt, shadowGatt.gattCallback))
            // Posted to the main looper, so the connection completes during a later idle and not
            // inside the interceptor.
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }

        val found = mutableListOf<Bluetooth>()
        val bus = LiveEventBus.get<Bluetooth>("com.welsanex.ble.device.found")
        val observer = androidx.lifecycle.Observer<Bluetooth> { found.add(it) }
        bus.observeForever(observer)
        helper.startScan(model)
        val callbacks = shadowOf(adapter.bluetoothLeScanner).scanCallbacks
        callbacks.forEach {
            it.onScanResult(1, ScanResult(device, standIn.advertising(), -50, System.nanoTime()))
        }
        idle(1)
        bus.removeObserver(observer)
        helper.stopScan()
        val b = found.firstOrNull { it.device.address == standIn.address }
        assertNotNull("the scan finds ${standIn.name}", b)
        assertEquals(model, b!!.model)

        helper.connect(app, model, b.device, false)
        idle(5)
        val inter = helper.getInterface(model)!!
        assertEquals("connected to ${standIn.name}", BleInterface.STATE_CONNECTED, inter.state)
        return inter
    }

    fun disconnect(model: Int) {
        helper.disconnect(model, false)
        idle(1)
        // Removing the interface from the helper's map lets the next scanAndConnect for this model
        // start over.
        helper.interfaces?.remove(model)
    }
}
