/*
 * Extends the Nordic BleManager to talk to one GATT service that has a write characteristic and a
 * notify characteristic. During service discovery the library calls isRequiredServiceSupported,
 * which finds both characteristics and rejects the device if either is missing. initialize then
 * queues an MTU request and enables notifications. It passes every notification to the listener,
 * which must be set beforehand. sendCmd writes raw command bytes to the write characteristic.
 */
package com.evvelor.jalrelia.m1.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.jalrelia.utils.MyStringUtils
import java.util.UUID
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.data.Data

class BleManagerUtils(context: Context): BleManager(context) {
    /**
     * Filled during service discovery and cleared when services are invalidated.
     */
    private var write_char: BluetoothGattCharacteristic? = null
    private var notify_char: BluetoothGattCharacteristic? = null
    /**
     * All three UUIDs are 16-bit short values in the Bluetooth base UUID.
     */
    private val service_uuid:UUID = UUID.fromString("0000FFB0-0000-1000-8000-00805F9B34FB")
    private val write_uuid:UUID = UUID.fromString("0000FFB1-0000-1000-8000-00805F9B34FB")
    private val notify_uuid:UUID = UUID.fromString("0000FFB2-0000-1000-8000-00805F9B34FB")
    private var listener: onNotifyListener? = null

    public interface onNotifyListener {
         fun onNotify(device: BluetoothDevice?, data: Data?)
     }

    fun setNotifyListener(listener: onNotifyListener?) {
        this.listener = listener
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return MyManagerGattCallback()
    }
    private inner class MyManagerGattCallback:BleManagerGattCallback(){
        /**
         * Returning false makes the library treat the device as unsupported, and initialize does
         * not run.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(service_uuid)
            if (service != null) {
                        write_char = service.getCharacteristic(write_uuid)
                        notify_char = service.getCharacteristic(notify_uuid)
            }
            return null != this@BleManagerUtils.write_char && null != this@BleManagerUtils.notify_char
        }

        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            return super.isOptionalServiceSupported(gatt)
        }


        /**
         * The atomic queue runs the MTU request and then the notification enable in order, with no
         * other requests between them.
         */
        override fun initialize() {
                beginAtomicRequestQueue()
                    .add(requestMtu(23) //请求 23字节的MTU 负载为20字节(ATT协议占用3字节)
                        .with {
                                device, mtu ->
                            log(Log.INFO, "MTU set to $mtu")
                        }
                        .fail {
                                device, status ->
                            log(Log.WARN, "Requested MTU not supported: $status")
                        }
                    ) //以队列的形式在初始化中添加操作
                    .add(enableNotifications(notify_char)//允许接收该 特征值
                    )
                    .done {
                         device ->
                           log(Log.INFO, "Target initialized")
                    }
                    .enqueue()
                   // Registered outside the queue, so it is in place as soon as initialize runs;
                   // each notification goes to the listener with its device and data.
                   setNotificationCallback(notify_char)
                      .with { device, data ->
                          listener!!.onNotify(device,data)
                      }
        }

        override fun onServicesInvalidated() {
            // Cleared so that a later discovery must find both characteristics again.
            write_char = null
            notify_char = null
        }
    }


    /**
     * Every library message goes to LogUtils.e whatever its priority.
     */
    override fun log(priority: Int, message: String) {
         LogUtils.e(message)
    }

    /**
     * split() divides data larger than the MTU payload into several writes. With MTU 23, a 30-byte
     * command goes out as 20 then 10 bytes. done logs the whole command in hex once the write
     * finishes.
     */
    fun sendCmd(byts: ByteArray?){
        writeCharacteristic(write_char, byts)
            .split()
            .done { device ->
            LogUtils.e(device.name+"send: "+MyStringUtils.byte2hex(byts!!))}
            .enqueue()
    }
}
