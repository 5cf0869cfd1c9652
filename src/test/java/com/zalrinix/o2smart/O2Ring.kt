package com.zalrinix.o2smart

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.lib.jalrelia.mesurement.SleepData
import com.zalrinix.o2smart.ble.BleInterface
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.O2Tools
import device.O2Device
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.xutils.DbManager

/** The O2 app with an O2 ring stand-in on the air, reached as the scan list reaches it. */
object O2Ring {
    private val app get() = RuntimeEnvironment.getApplication()

    fun idleUntil(done: () -> Boolean) = (1..400).any {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); runCatching(done).getOrDefault(false).also { if (!it) Thread.sleep(10) }
    }

    /** As the O2 module's application starts. */
    fun startModule() {
        com.blankj.utilcode.util.Utils.init(app) // on a device the utility library's own provider does, which Robolectric doesn't run
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Puts [ring] on the air and opens the connect screen as the scan list does for a tapped O2 device. */
    fun connect(ring: O2Device): ConnectActivity {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(ring.address)
        shadowOf(device).setName(ring.name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val g = shadowOf(gatt)
            g.addDiscoverableService(ring.service)
            g.allowCharacteristicNotification(ring.notifyChar)
            g.setGattCallback(ring.attach(gatt, g.gattCallback))
            Handler(Looper.getMainLooper()).post { gatt.connect() }
        }
        val scan = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = Bluetooth.getDeviceModel(ring.name)
        O2Tools.startConnectActivity(scan, true, model, Bluetooth(model, ring.name, device, -50))
        return open(ConnectActivity::class.java, shadowOf(scan).nextStartedActivity).get()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** Opens a screen; reset() destroys it (the screens stay subscribed to the app-wide EventBus until then). */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().visible().also { opened.add(it) }

    /** The app's O2 database (DbSQLiteUtils opens it once per process). */
    fun db() = DbSQLiteUtils::class.java.getDeclaredField("dbManager").apply { isAccessible = true }.get(null) as DbManager

    /** The link and the database outlive a test here: both are dropped. */
    fun reset() {
        opened.forEach { runCatching { it.destroy() } }
        opened.clear()
        BleInterface.getInstance.disBleConnect(false)
        db().run { delete(SleepData::class.java); delete(com.evvelor.lib.jalrelia.mesurement.O2Device::class.java) }
        org.koin.core.context.stopKoin()
    }
}
