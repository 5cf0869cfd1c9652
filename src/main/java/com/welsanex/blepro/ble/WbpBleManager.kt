/*
 * Sets up a BLE link that receives notifications on one GATT service and sends commands through a
 * characteristic of a second service. initUUID supplies both UUID pairs, and
 * isRequiredServiceSupported looks up the services during discovery. It caches notify_char and
 * write_char2, picks the write type, and accepts the device only if both characteristics are
 * usable, unless isUpdater() lets a missing service through. dealReqQueue adds notification, MTU
 * and priority requests to a queue handed in by the base class. sendCmd2 writes through the cached
 * write_char2, which is cleared again on disconnect, so commands only work between discovery and
 * disconnect.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import java.util.UUID
import no.nordicsemi.android.ble.ConnectionPriorityRequest
import no.nordicsemi.android.ble.RequestQueue

class WbpBleManager(context: Context) : LpBleManager(context) {
    /**
     * Assigned only in initUUID; the GATT callback reads both lateinit UUIDs, so reading them
     * before initUUID has run throws UninitializedPropertyAccessException.
     */
    lateinit var service_uuid2: UUID
    lateinit var write_uuid2: UUID
    /**
     * Set during service discovery and reset to null on disconnect; sendCmd2 writes to whatever
     * this holds at call time.
     */
    var write_char2: BluetoothGattCharacteristic? = null

    override fun initUUID() {
        // The FFE5/FFE9 pair is only used for writing, while the FFE0/FFE4 pair below feeds the
        // inherited notify path.
        service_uuid2 = UUID.fromString("0000FFE5-0000-1000-8000-00805F9B34FB")
        write_uuid2 = UUID.fromString("0000FFE9-0000-1000-8000-00805F9B34FB")

        service_uuid = UUID.fromString("0000FFE0-0000-1000-8000-00805f9b34fb")
        notify_uuid = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb")

        LepuBleLog.d("WbpBleManager initUUID")
    }

    override fun dealReqQueue(queue: RequestQueue): RequestQueue {
        // Requests go in this order: notifications on notify_char first, then an MTU of 27, then
        // high connection priority. An MTU failure is only logged by its fail handler.
        return queue
            .add(enableNotifications(notify_char))
            .add(requestMtu(27)
                .with { _, mtu -> log(Log.INFO, "WbpBleManager MTU set to $mtu") }
                .fail { _, status -> log(Log.WARN, "WbpBleManager Requested MTU not supported: $status") }
            )
            .add(requestConnectionPriority(ConnectionPriorityRequest.CONNECTION_PRIORITY_HIGH))
            .also { LepuBleLog.d("WbpBleManager dealReqQueue") }
    }

    /**
     * Joins the names of the four checked bits, e.g. 0x12 (READ 0x02 plus NOTIFY 0x10) gives
     * "READ|NOTIFY". Other bits such as WRITE_NO_RESPONSE are ignored, and 0 gives an empty
     * string.
     */
    private fun parseProperties(properties: Int): String {
        val list: MutableList<String> = ArrayList()
        if (properties and BluetoothGattCharacteristic.PROPERTY_READ > 0) {
            list.add("READ")
        }
        if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE > 0) {
            list.add("WRITE")
        }
        if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
            list.add("NOTIFY")
        }
        if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
            list.add("INDICATE")
        }
        return list.joinToString("|")
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return object : BleManagerGattCallback() {
            override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                LepuBleLog.d("LpBleManager", "service_uuid = $service_uuid,notify_uuid = $notify_uuid,isUpdater = ${isUpdater()}")
                LepuBleLog.d("LpBleManager", "service_uuid2 = $service_uuid2,write_uuid2 = $write_uuid2,isUpdater = ${isUpdater()}")
                var foundGattUUID = false
                var foundGattUUID2 = false
                var isNotifyRequest = false
                var isWriteRequest = false
                val service = gatt.getService(service_uuid)
                LepuBleLog.d("LpBleManager", "service ==  $service")
                service?.let {
                    notify_char = it.getCharacteristic(notify_uuid)
                    LepuBleLog.d("LpBleManager", "notifyChar ==  $notify_char")
                    foundGattUUID = true
                }
                // The updater may run without the regular services
                if (!foundGattUUID && isUpdater()) {
                    // Returning here skips every notify and write check, so an updater connection
                    // needs neither characteristic.
                    return true
                }
                notify_char?.let {
                    val properties = it.properties
                    LepuBleLog.d("LpBleManager", "notifyChar properties ==  $properties")
                    // Only the NOTIFY bit counts; a characteristic offering INDICATE alone leaves
                    // this false and fails the final check.
                    isNotifyRequest = properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
                    LepuBleLog.d("LpBleManager", "notifyChar notify ==  $isNotifyRequest")
                }

                val service2 = gatt.getService(service_uuid2)
                LepuBleLog.d("LpBleManager", "service2 ==  $service2")
                service2?.let {
                    write_char2 = it.getCharacteristic(write_uuid2)
                    LepuBleLog.d("LpBleManager", "writeChar2 ==  $write_char2")
                    foundGattUUID2 = true
                }
                // Reached after the first service was found, so an updater still passes when only
                // the second service is absent.
                if (!foundGattUUID2 && isUpdater()) {
                    return true
                }
                write_char2?.let {
                    val properties = it.properties
                    LepuBleLog.d("LpBleManager", "writeChar2 properties ==  $properties")
                    // Write-without-response wins when offered, e.g. properties 0x0C (WRITE 0x08
                    // plus WRITE_NO_RESPONSE 0x04) gives WRITE_TYPE_NO_RESPONSE, while 0x08 alone
                    // gives WRITE_TYPE_DEFAULT. Either bit makes isWriteRequest true.
                    it.writeType = if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0)
                        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    isWriteRequest = properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0 ||
                        properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0
                    LepuBleLog.d("LpBleManager", "writeChar2 writeRequest ==  $isWriteRequest")
                }

                // Both characteristics must exist, with notify and write support respectively
                return notify_char != null && isNotifyRequest && write_char2 != null && isWriteRequest
            }

            override fun initialize() {
                super.initialize()
                LepuBleLog.d("LpBleManager", "initialize")
                buildRequestQueue()
                setNotify()
            }

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int) {
                super.onMtuChanged(gatt, mtu)
                log(Log.INFO, "onMtuChanged mtu == $mtu")
            }

            override fun onConnectionUpdated(gatt: BluetoothGatt, interval: Int, latency: Int, timeout: Int) {
                super.onConnectionUpdated(gatt, interval, latency, timeout)
                log(
                    Log.INFO, "onConnectionUpdated interval == $interval, latency == $latency, timeout == $timeout"
                )
            }

            /**
             * Cached characteristics are left in place here; they are only cleared in
             * onDeviceDisconnected.
             */
            override fun onServicesInvalidated() {}

            override fun onDeviceDisconnected() {
                // Clearing both forces the next connection to fill them again through
                // isRequiredServiceSupported.
                notify_char = null
                write_char2 = null
            }
        }
    }

    // Sends data through the second write characteristic
    fun sendCmd2(bytes: ByteArray) {
        // The try only covers building and enqueuing the request; a write that later fails is
        // reported asynchronously through the fail callback.
        try {
            LepuBleLog.e("sendCmd2--------------" + bytesToHex(bytes))
            // split() cuts the data into chunks of MTU minus 3 bytes. With the requested MTU of
            // 27, a 50-byte command goes out as 24, 24 and 2 bytes, and done fires once after the
            // last chunk.
            writeCharacteristic(
                write_char2,
                bytes
            )
                .split().done { device: BluetoothDevice ->
                    if (device.name != null) {
                        LepuBleLog.e(device.name.toString() + " done send cmd:" + bytesToHex(bytes))
                    } else {
                        LepuBleLog.e("device.name null done send cmd:" + bytesToHex(bytes))
                    }
                }.fail { device: BluetoothDevice?, status: Int ->
                    if (device!!.name != null) {
                        LepuBleLog.e(device.name.toString() + " fail send cmd:" + bytesToHex(bytes))
                    } else {
                        LepuBleLog.e("device.name null fail send cmd:" + bytesToHex(bytes))
                    }
                }
                .enqueue()
        } catch (e: Exception) {
            // The exception is only printed, so the caller gets no signal that nothing was sent.
            e.printStackTrace()
        }
    }

}
