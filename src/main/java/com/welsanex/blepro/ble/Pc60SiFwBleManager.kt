/*
 * Manages a BLE link to a peripheral through one custom service that has a write characteristic
 * and a notify characteristic, built on the Nordic BLE library's manager. On service discovery,
 * the GATT callback looks up both characteristics, chooses the write type from the write
 * characteristic's properties, and accepts the device only if both are usable. An exception is
 * made when isUpdater is set and the service is missing. After acceptance, initialize builds the
 * request queue and registers the notification callback, which logs each packet and hands it to
 * notifyListenerSi. sendCmdSi writes commands to write_char, which stays usable until disconnect
 * clears the cached characteristics.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.base.NotifyListenerSi
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

class Pc60SiFwBleManager(context: Context) : LpBleManager(context) {

    /**
     * Sets the three UUIDs that isRequiredServiceSupported reads; the mixed letter case does not
     * matter because UUID.fromString parses hex digits case-insensitively.
     */
    override fun initUUID() {
        service_uuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        write_uuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
        notify_uuid = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
        LepuBleLog.d("Pc60FwBleManager initUUID")
    }

    /**
     * Adds a high connection priority request to the queue it was given and returns that same
     * queue object rather than a new one.
     */
    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        // 高速传输BLE连接参数
        requestQueue.add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))
        LepuBleLog.d("Pc60FwBleManager dealReqQueue")
        return requestQueue
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return object : BleManagerGattCallback() {
            protected override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                LepuBleLog.d(
                    "LpBleManager",
                    "service_uuid = $service_uuid,write_uuid = $write_uuid,notify_uuid = $notify_uuid,isUpdater = $isUpdater"
                )
                val service = gatt.getService(service_uuid)
                LepuBleLog.d("LpBleManager", "service ==  $service")
                if (service != null) {
                    write_char = service.getCharacteristic(write_uuid)
                    notify_char = service.getCharacteristic(notify_uuid)
                    LepuBleLog.d("LpBleManager", "writeChar ==  $write_char")
                    LepuBleLog.d("LpBleManager", "notifyChar ==  $notify_char")
                }

                // A missing service is accepted only in updater mode; in that case write_char and
                // notify_char are not assigned here.
                if (service == null && isUpdater) {
                    return true
                }
                var notify = false
                notify_char?.let {
                    val rxProperties = it.properties
                    LepuBleLog.d("LpBleManager", "notifyChar properties ==  $rxProperties")
                    // Infix and binds tighter than !=, so this tests (properties and NOTIFY) != 0;
                    // for example, properties 0x10 gives true, while an indicate-only 0x20 gives
                    // false.
                    notify = rxProperties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
                    LepuBleLog.d("LpBleManager", "notifyChar notify ==  $notify")
                }

                var writeRequest = false
                write_char?.let {
                    val txProperties: Int = it.getProperties()
                    LepuBleLog.d("LpBleManager", "writeChar properties ==  $txProperties")
                    val write: Boolean = txProperties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0
                    val writeNoResponse: Boolean =
                        txProperties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0
                    // Write-without-response is preferred whenever it is advertised; for example,
                    // properties 0x0C (WRITE 0x08 plus WRITE_NO_RESPONSE 0x04) selects
                    // WRITE_TYPE_NO_RESPONSE.
                    it.setWriteType(
                        if (writeNoResponse) BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    )
                    writeRequest = write || writeNoResponse
                    LepuBleLog.d("LpBleManager", "writeChar writeRequest ==  $writeRequest")

                }

                // Returns true only when both characteristics exist, the notify one has the NOTIFY
                // bit, and the write one supports either write mode; a write characteristic with
                // neither bit fails the check.
                return !(write_char == null || notify_char == null || !notify ||
                        !writeRequest)
            }

            protected override fun onServicesInvalidated() {}

            override fun initialize() {
                super.initialize()
                LepuBleLog.d("LpBleManager", "initialize")
                // setNotifySi relies on the notify_char assigned during
                // isRequiredServiceSupported, so it must run after that check has passed.
                buildRequestQueue()
                setNotifySi()
            }

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int) {
                super.onMtuChanged(gatt, mtu)
                log(Log.INFO, "onMtuChanged mtu == $mtu")
            }

            override fun onConnectionUpdated(
                gatt: BluetoothGatt,
                interval: Int,
                latency: Int,
                timeout: Int
            ) {
                super.onConnectionUpdated(gatt, interval, latency, timeout)
                log(
                    Log.INFO,
                    "onConnectionUpdated interval == $interval, latency == $latency, timeout == $timeout"
                )
            }

            override fun onDeviceDisconnected() {
                // Clearing the cached characteristics means that, until the next service
                // discovery, setNotifySi and sendCmdSi pass null characteristics.
                indicate_char = null
                write_char = null
                notify_char = null
            }
        }
    }

    /**
     * Receives every notification; when it is null, packets are only logged and then dropped.
     */
    internal var notifyListenerSi: NotifyListenerSi? = null

    // 接收通知
    fun setNotifySi() {
        LepuBleLog.d("LpBleManager", "setNotifySi...")
        setNotificationCallback(notify_char)
            .with { device, data ->
                data.value?.run {
                    if (device.name != null) {
                        LepuBleLog.d(
                            "LpBleManager",
                            "${device.name} NotificationCallback received==${bytesToHex(this)} size=${
                                bytesToHex(this).length
                            }"
                        )
                    } else {
                        LepuBleLog.d(
                            "LpBleManager",
                            "device.name null NotificationCallback received==${bytesToHex(this)} size=${
                                bytesToHex(this).length
                            }"
                        )
                    }
                } ?: kotlin.run {
                    log(Log.WARN, "NotificationCallback data.value == null")
                }
                // The listener is called even when data.value was null, so onNotifySi must handle
                // empty data.
                notifyListenerSi?.run {
                    onNotifySi(device, data)
                } ?: kotlin.run {
                    log(Log.WARN, "NotificationCallback listener == null")
                }
            }
    }

    // 发送数据
    fun sendCmdSi(bytes: ByteArray) {
        try {
            LepuBleLog.e("sendCmd--------------" + bytesToHex(bytes))
            // split() cuts the bytes into MTU-sized packets; for example, a 50-byte command at the
            // default MTU of 23 goes out as 20, 20 and 10 bytes, and done or fail fires once for
            // the whole request.
            writeCharacteristic(write_char, bytes)
                .split()
                .done { device: BluetoothDevice ->
                    if (device.name != null) {
                        LepuBleLog.e("${device.name} done send cmd:" + bytesToHex(bytes))
                    } else {
                        LepuBleLog.e("device.name null done send cmd:" + bytesToHex(bytes))
                    }
                }
                .fail { device: BluetoothDevice, _: Int ->
                    if (device.name != null) {
                        LepuBleLog.e("${device.name} fail send cmd:" + bytesToHex(bytes))
                    } else {
                        LepuBleLog.e("device.name null fail send cmd:" + bytesToHex(bytes))
                    }
                }
                .enqueue()
        } catch (e: Exception) {
            // Only exceptions thrown while building or enqueuing the request land here; failures
            // during transmission are reported through the fail callback instead.
            e.printStackTrace()
        }
    }
}
