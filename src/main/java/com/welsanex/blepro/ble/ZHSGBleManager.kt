/*
 * Manages a connection that reads from one GATT service and writes to a second one. initUUID puts
 * the notify characteristic in the base service fields and a separate write characteristic in
 * service_uuid2 and write_uuid2. The GATT callback resolves both characteristics, picks the write
 * type, and reports the device as supported only when both have the needed properties. After that,
 * initialize builds the request queue, to which dealReqQueue adds notification enabling, an MTU
 * request and a priority request. sendCmd2 writes commands to write_char2, and a disconnect clears
 * both characteristics.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log

import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.LepuBleLog

import java.util.UUID

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.RequestQueue

class ZHSGBleManager(context: Context) : LpBleManager(context) {

    /**
     * These are set in initUUID; because they are lateinit, reading them before initUUID has run
     * throws.
     */
    lateinit var service_uuid2: UUID
    lateinit var write_uuid2: UUID

    /**
     * Resolved in isRequiredServiceSupported and cleared on disconnect; it stays null until a
     * matching service and characteristic are found.
     */
    var write_char2: BluetoothGattCharacteristic? = null

    override fun initUUID() {
        service_uuid2 = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb")
        write_uuid2 = UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb")
        service_uuid = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        notify_uuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")

        LepuBleLog.d("ZHSGBleManager initUUID")
    }

    override fun dealReqQueue(queue: RequestQueue): RequestQueue {
        // Notifications are enabled before the MTU and priority requests, in the order they are
        // added. notify_char must already have been resolved by the callback.
        queue.add(enableNotifications(notify_char))
            .add(requestMtu(247)
                .with { device, mtu -> log(Log.INFO, "OxySiBleManager MTU set to $mtu") }
                .fail { device, mtu -> log(Log.WARN, "OxySiBleManager Requested MTU not supported: $mtu") }
            )
            .add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))

        LepuBleLog.d("ZHSGBleManager dealReqQueue")

        return queue
    }

    /**
     * 获取支持特征的属性列表
     * @param properties 属性值（按位组合）
     * @return 以"|"连接的属性名称字符串
     */
    private fun parseProperties(properties: Int): String {
        // Example: properties 0x12 (PROPERTY_READ 0x02 plus PROPERTY_NOTIFY 0x10) gives
        // "READ|NOTIFY". Bits other than these four are ignored, and if none of the four is set
        // the result is an empty string.
        val propList = mutableListOf<String>()
        if (properties and BluetoothGattCharacteristic.PROPERTY_READ > 0) {
            propList.add("READ")
        }
        if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE > 0) {
            propList.add("WRITE")
        }
        if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
            propList.add("NOTIFY")
        }
        if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
            propList.add("INDICATE")
        }
        return propList.joinToString("|")
    }

    override fun getGattCallback(): BleManager.BleManagerGattCallback {
        return object : BleManagerGattCallback() {

            /**
             * Besides checking support, this logs every service, characteristic and descriptor the
             * device exposes. It then resolves the notify and write characteristics and sets the
             * write type as a side effect.
             */
            override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                gatt.services?.let { services ->
                    for (service in services) {
                        val serviceUuid = service.uuid.toString()
                        Log.d("sssssss", "Service: $serviceUuid")

                        // 遍历当前服务下的所有特征
                        service.characteristics?.let { characteristics ->
                            for (characteristic in characteristics) {
                                val charUuid = characteristic.uuid.toString()
                                val properties = parseProperties(characteristic.properties)
                                Log.d("sssssss", "  Characteristic: $charUuid ($properties)")

                                // 遍历当前特征的描述符
                                characteristic.descriptors?.let { descriptors ->
                                    for (descriptor in descriptors) {
                                        val descUuid = descriptor.uuid.toString()
                                        Log.d("sssssss", "    Descriptor: $descUuid")
                                    }
                                }
                            }
                        }
                    }
                }

                var notifyRequest = false
                var writeRequest2 = false

                LepuBleLog.d("LpBleManager", "service_uuid = ${service_uuid},notify_uuid = $notify_uuid,isUpdater = $isUpdater")
                LepuBleLog.d("LpBleManager", "service_uuid2 = ${service_uuid2},write_uuid2 = $write_uuid2,isUpdater = $isUpdater")
                // The let block yields null only when the service is missing, so the run branch
                // fires only then. In updater mode it returns true at once, which also skips the
                // lookup of the second service.
                gatt.getService(service_uuid).let { service ->
                    LepuBleLog.d("LpBleManager", "service ==  $service")
                    service?.let {
                        notify_char = it.getCharacteristic(notify_uuid)
                        LepuBleLog.d("LpBleManager", "notifyChar ==  $notify_char")
                    }
                } ?: run {
                    if (isUpdater){
                        //升级模式下有可能获取不到
                        return true
                    }
                }
                notify_char?.let {
                    val properties = it.properties
                    LepuBleLog.d("LpBleManager", "notifyChar properties ==  $properties")
                    // Infix and binds tighter than !=, so this tests the NOTIFY bit alone.
                    notifyRequest = properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
                    LepuBleLog.d("LpBleManager", "notifyChar notify ==  $notifyRequest")
                }

                gatt.getService(service_uuid2).let { service ->
                    LepuBleLog.d("LpBleManager", "service2 ==  $service")
                    service?.let {
                        write_char2 = it.getCharacteristic(write_uuid2)
                        LepuBleLog.d("LpBleManager", "writeChar2 ==  $write_char2")
                    }
                } ?: run {
                    if (isUpdater){
                        //升级模式下有可能获取不到
                        return true
                    }
                }
                write_char2?.let {
                    val properties = it.properties
                    LepuBleLog.d("LpBleManager", "writeChar2 properties ==  $properties")
                    // Write-without-response is chosen whenever the characteristic offers it;
                    // otherwise the default acknowledged write is used.
                    val writeType =
                        if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) {
                            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                        } else {
                            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                        }
                    it.writeType = writeType
                    // Either write property is enough; for example, properties 0x04
                    // (WRITE_NO_RESPONSE only) still counts as writable.
                    writeRequest2 =
                        properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0 || properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0
                    LepuBleLog.d("LpBleManager", "writeChar2 writeRequest ==  $writeRequest2")
                }

                // All four conditions must hold, so a device that lacks either characteristic or
                // its needed property is rejected.
                return notify_char != null && notifyRequest &&
                write_char2 != null && writeRequest2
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

            override fun onConnectionUpdated(
                gatt: BluetoothGatt,
                interval: Int,
                latency: Int,
                timeout: Int,
            ) {
                super.onConnectionUpdated(gatt, interval, latency, timeout)
                log(Log.INFO, "onConnectionUpdated interval == $interval, latency == $latency, timeout == $timeout")
            }

            /**
             * Clearing both characteristics means the next connection has to resolve them again in
             * isRequiredServiceSupported.
             */
            override fun onDeviceDisconnected() {
                notify_char = null
                write_char2 = null
            }

            override fun onServicesInvalidated() {
            }
        }
    }

    /**
     * split() breaks the bytes into packets that fit the current MTU, so a long command is sent as
     * several writes. The done and fail callbacks only log, and they check device.name because it
     * can be null.
     */
    fun sendCmd2(bytes: ByteArray) {
        try {
            LepuBleLog.e("sendCmd2--------------${bytes.bytesToHex()}")
            writeCharacteristic(
                write_char2,
                bytes
            )
                .split()
                .done { device ->
                    if (device.name != null) {
                        LepuBleLog.e(device.name + " done send cmd:${bytes.bytesToHex()}")
                    } else {
                        LepuBleLog.e("device.name null done send cmd:${bytes.bytesToHex()}")
                    }
                }
                .fail { device, status ->
                    if (device.name != null) {
                        LepuBleLog.e(device.name + " fail send cmd:${bytes.bytesToHex()}")
                    } else {
                        LepuBleLog.e("device.name null fail send cmd:${bytes.bytesToHex()}")
                    }
                }
                .enqueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
