package com.evvelor.jalrelia.m1

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.ble.BleInterface
import device.LemDevice
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner

/** J4: the old M1 screen connects the massager it was opened for, shows its battery and keeps its serial for the model list. */
@RunWith(AppTestRunner::class)
class M1HomeTest {
    @After
    fun stop() {
        BleInterface.getInstance.disconnect() // the old M1 code's link is a singleton: a process end would drop it
        HomeWithDevice.reset()
    }

    @Test
    fun showsTheMassagersBatteryAndKeepsItsSerial() {
        val m1 = LemDevice(battery = 64)
        HomeWithDevice.onAir(m1)
        val app = HomeWithDevice.app
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(m1.address)
        val home = Robolectric.buildActivity(M1HomeActivity::class.java, Intent(app, M1HomeActivity::class.java).putExtra("object", device)).setup().get()
        assertTrue("the battery shows", idleUntil { home.findViewById<TextView>(R.id.batteryNumber).text.toString() == "64%" })
        // the serial is asked for 2 s after the first state
        assertTrue("the serial is kept", idleUntil { !BasePrefUtils.readStrPreferences(app, "current_m1_sn").isNullOrEmpty() })
    }
}
