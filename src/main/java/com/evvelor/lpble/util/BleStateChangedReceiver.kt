/*
 * Reacts to Bluetooth adapter power changes. When the adapter turns off it stops scanning through
 * LpBleUtil and posts false on the BluetoothAdapterStateChanged bus channel. When it turns on it
 * reinitialises BLE and posts true. Other actions, and the turning-on and turning-off states, are
 * only logged.
 */
package com.evvelor.lpble.util

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.lpble.LpBleUtil

/**
 * Event bus key whose Boolean payload is true when the adapter is on.
 */
const val BluetoothAdapterStateChanged = "BluetoothAdapterStateChanged"

class BleStateChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            LogUtils.d("intent action = ${intent.action}")
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra yields ERROR, which matches neither branch below, so nothing
                    // happens.
                    val state: Int? = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    LogUtils.d("intent state = $state")
                    when (state) {
                        BluetoothAdapter.STATE_OFF -> {
                            LpBleUtil.stopScan()
                            LiveEventBus.get<Boolean>(BluetoothAdapterStateChanged).post(false)
                        }
                        BluetoothAdapter.STATE_ON -> {
                            LpBleUtil.reInitBle()
                            LiveEventBus.get<Boolean>(BluetoothAdapterStateChanged).post(true)
                        }
                    }
                }
            }
        }
    }
}
