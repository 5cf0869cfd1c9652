/*
 * Manages a BLE link to one device through the Nordic BleManager. Service discovery looks up a
 * write and a notify characteristic and accepts the device only if both have the needed
 * properties. Initialization then requests an MTU, enables notifications and sends every
 * notification to the registered listener. sendCmd writes through the write characteristic.
 * Discovery fills both characteristic fields and invalidation clears them, so writes depend on a
 * completed discovery. setNotifyListener must be called before notifications arrive.
 */
package com.zalrinix.o2smart.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import com.zalrinix.o2smart.config.NOTIFY_UUID
import com.zalrinix.o2smart.config.SERVICE_UUID
import com.zalrinix.o2smart.config.WRITE_UUID
import com.zalrinix.o2smart.config.ByteArrayUtils
import com.zalrinix.o2smart.tool.LogUtils

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ReadRssiRequest
import no.nordicsemi.android.ble.data.Data

class DeviceBleManager(context: Context) : BleManager(context) {

    private var writeChar: BluetoothGattCharacteristic? = null
    private var notifyChar: BluetoothGattCharacteristic? = null
    /**
     * When true, a device that lacks the service is still accepted, and the characteristics are
     * not looked up for it.
     */
    var isDeviceUpdater = false
    private var listener: onNotifyListener? = null

    override fun getGattCallback(): BleManagerGattCallback {
        return MyManagerGattCallback()
    }

    override fun readRssi(): ReadRssiRequest {
        val readRssi = super.readRssi()

        return readRssi
    }

    private inner class MyManagerGattCallback : BleManagerGattCallback() {
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {

            val mDeviceAirBiliService = gatt.getService(SERVICE_UUID)
            LogUtils.e(this,"服务ID：$mDeviceAirBiliService")
            if (isDeviceUpdater && mDeviceAirBiliService==null){
                return true
            }

            if (mDeviceAirBiliService != null) {
                writeChar = mDeviceAirBiliService.getCharacteristic(WRITE_UUID)
                notifyChar = mDeviceAirBiliService.getCharacteristic(NOTIFY_UUID)
            }
            // A missing characteristic counts as unsupported. The notify one needs
            // PROPERTY_NOTIFY, and the write one needs write-without-response.
            val hasNotifyProperty = notifyChar?.let { it.properties.and(BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 } ?: false
            val hasWriteProperty = writeChar?.let { it.properties.and(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 } ?: false
            // Later writes through writeChar go without response, which matches the property
            // checked above.
            writeChar?.let { it.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE }

            return (writeChar != null && notifyChar != null && hasNotifyProperty && hasWriteProperty)
        }

        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            return super.isOptionalServiceSupported(gatt)
        }

        // Request the MTU, enable notifications and forward notified data to the listener
        override fun initialize() {
            // The MTU request and enabling of notifications are queued together as one atomic
            // group. A failed MTU request is only logged.
            beginAtomicRequestQueue()
                    .add(requestMtu(23)
                            .with { device, mtu -> LogUtils.e(this, "MTU set to $mtu") }
                            .fail { device, status -> LogUtils.e(this, "Requested MTU not supported: $status") }
                    ).add(enableNotifications(notifyChar))
                    .done { device -> LogUtils.e(this, "Target initialized") }.enqueue()
            // The listener is dereferenced with !!, so it has to be set before the first
            // notification.
            setNotificationCallback(notifyChar).with { device, data -> listener!!.onNotify(device, data) }
        }

        override fun onServicesInvalidated() {
            // Cleared so that the next discovery starts from fresh lookups instead of stale
            // characteristics.
            writeChar = null
            notifyChar = null
        }
    }

    fun sendCmd(bytes: ByteArray?) {
        // split() breaks a long payload into MTU-sized writes. With an MTU of 23 each packet
        // carries 20 bytes, so 45 bytes go out as 20, 20 and 5. The log uses bytes!! once the
        // write is done.
        writeCharacteristic(writeChar, bytes).split().done { device -> LogUtils.e(this, "send cmd: ${ByteArrayUtils.bytesToHex(bytes!!)}") }.enqueue()
    }

    fun setNotifyListener(listener: onNotifyListener?) {
        this.listener = listener
    }

    interface onNotifyListener {
        fun onNotify(device: BluetoothDevice?, data: Data?)
    }
}
