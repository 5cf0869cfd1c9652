/*
 * Turns the shared T31OptionHelper returned by getInstance into one-call operations for
 * connecting, listening, querying and disconnecting a Bluetooth LE device. Each method looks the
 * helper up again and, if it is null, does nothing or returns null or false. Connecting sets
 * autoConnect to true and disconnect sets it to false, which is the flag isNeedAutoReconnect reads
 * back.
 */
package com.evvelor.baselib.ble.t31

import android.app.Activity
import android.bluetooth.BluetoothDevice
import com.blankj.utilcode.util.LogUtils
import com.rensavik.t31sdk.helper.IBleOptionHelper
import com.rensavik.t31sdk.helper.T31OptionHelper
import com.rensavik.t31sdk.response.code.responseCode

object T31BleUtils {

    fun connect(activity: Activity, address: String) {
        LogUtils.d("connect... address = $address")
        val helper = T31OptionHelper.getInstance(activity)
        helper?.run {
            autoConnect = true
            connect(address)
        }
    }

    fun connect(activity: Activity, address: String, connectListener: IBleOptionHelper.OnConnectionStateChangeListener) {
        LogUtils.d("connect... address = $address, set connectListener ")
        val helper = T31OptionHelper.getInstance(activity)
        helper?.run {
            autoConnect = true
            // The listener is assigned before connect so that state changes from this attempt
            // reach it.
            onConnectionStateChangeListener = connectListener
            connect(address)
        }
    }

    fun reconnect(activity: Activity, address: String,
                  connectListener: IBleOptionHelper.OnConnectionStateChangeListener,
                  characteristicListener: IBleOptionHelper.OnCharacteristicListener) {
        LogUtils.d("connect... address = $address, set connectListener characteristicListener")
        val helper = T31OptionHelper.getInstance(activity)
        helper?.run {
            autoConnect = true
            onConnectionStateChangeListener = connectListener
            onCharacteristicListener = characteristicListener
            connect(address)
        }
    }

    /**
     * Replaces both listeners without connecting or changing autoConnect.
     */
    fun setListener(activity: Activity,
                    connectListener: IBleOptionHelper.OnConnectionStateChangeListener,
                    characteristicListener: IBleOptionHelper.OnCharacteristicListener) {
        LogUtils.d("setListener...")
        val helper = T31OptionHelper.getInstance(activity)
        helper?.run {
            onConnectionStateChangeListener = connectListener
            onCharacteristicListener = characteristicListener
        }
    }

    fun getDevice(activity: Activity): BluetoothDevice? {
        val helper = T31OptionHelper.getInstance(activity)
        // Null when there is no helper; otherwise whatever device the helper currently holds.
        var device = helper?.device
        LogUtils.d("getDevice $device")
        return device
    }

    fun isConnected(activity: Activity): Boolean {
        LogUtils.d("isConnected... ")
        val helper = T31OptionHelper.getInstance(activity)
        helper?.run {
            LogUtils.d("isConnected ${isConnected()}")
            // This return leaves isConnected itself, so the false below is reached only when the
            // helper is null.
            return isConnected()
        }
        return false
    }

    fun isNeedAutoReconnect(activity: Activity): Boolean {
        val helper = T31OptionHelper.getInstance(activity)
        // False when there is no helper or autoConnect is off, as it is after disconnect.
        return helper != null && helper.autoConnect
    }

    fun disconnect(activity: Activity, autoConnected: Boolean) {
        LogUtils.d("disconnect...autoConnected = $autoConnected")
        val helper = T31OptionHelper.getInstance(activity)
        helper?.run {
            // autoConnect is cleared even when there is no GATT to close.
            autoConnect = false
            // Read into a local so that the null check and the disconnect use the same reference.
            val gatt = mBluetoothGatt
            if (gatt != null) {
                LogUtils.d("disconnect gatt")
                helper.disconnect(gatt)
            }
        }
    }

    fun responseCode(activity: Activity, value: ByteArray) {
        val helper = T31OptionHelper.getInstance(activity)
        helper?.run {
            // Inside run, this is the helper, which is passed along with the raw bytes.
            responseCode(this, value)
        }
    }

}
