/*
 * Logs Bluetooth discovery broadcasts: each found device's bond state, plus its signal strength
 * when bonded, and every received action.
 */
package com.zalrinix.o2smart.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.zalrinix.o2smart.tool.LogUtils

/**
 * 信号强度: logs the signal strength of discovered Bluetooth devices.
 */
class BleRssiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (BluetoothDevice.ACTION_FOUND == action) {
            val device =
                intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
            if (device.bondState == BluetoothDevice.BOND_BONDED) {
                // The signal strength is read as a short from the extras, and !! throws if the
                // intent carries no extras bundle.
                val rssi =
                    intent.extras!!.getShort(BluetoothDevice.EXTRA_RSSI)
                LogUtils.e(this, "信号强度A：$rssi")
            }
            LogUtils.e(this, "信号强度B：${device.bondState} ")
        }
        // This runs for every action, including ones other than ACTION_FOUND.
        LogUtils.e(this, "信号强度C：$action")
    }
}
