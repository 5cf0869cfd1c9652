/*
 * Keeps one GATT connection to a device chosen by address and passes its events to the two
 * listeners. connect closes any earlier GATT and opens a new one. gattCallback then sets
 * connected, starts service discovery, enables notifications and sets serviceDiscovered. On
 * disconnect it resets both flags, closes the GATT and, if autoConnect is on, connects again.
 * sendData writes through whatever GATT is current, and getInstance supplies the single instance.
 */
package com.rensavik.t31sdk.helper

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.rensavik.t31sdk.utils.FormatUtil
import java.util.UUID

/**
 * BLE link to the T31 thermometer: one GATT connection, notifications on FFF1 of service FFF0,
 * commands written to FFF2. With autoConnect on, a dropped link is connected again.
 */
@SuppressLint("MissingPermission")
class T31OptionHelper private constructor(private val context: Context) {

    var autoConnect = false
    var onConnectionStateChangeListener: IBleOptionHelper.OnConnectionStateChangeListener? = null
    var onCharacteristicListener: IBleOptionHelper.OnCharacteristicListener? = null

    var device: BluetoothDevice? = null
        private set
    var mBluetoothGatt: BluetoothGatt? = null
        private set

    /** True once the services are known and notifications are asked for. */
    var serviceDiscovered = false
        private set

    /**
     * Set true on STATE_CONNECTED and false on STATE_DISCONNECTED; connect uses it to skip a
     * repeated request.
     */
    private var connected = false

    fun isConnected(): Boolean = connected

    fun connect(address: String) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            ?: BluetoothAdapter.getDefaultAdapter() ?: return
        // checkBluetoothAddress accepts only the upper-case form, such as "00:11:22:AA:BB:CC"; a
        // lower-case address returns here with nothing done.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return
        // The same address while connected is a no-op. In any other case, including the same
        // address still connecting, the old GATT is closed so that only one link exists at a time.
        mBluetoothGatt?.let {
            if (device?.address == address && connected) return
            it.close()
        }
        serviceDiscovered = false
        val target = adapter.getRemoteDevice(address)
        device = target
        // Uses a direct connection (false); reconnecting is handled by this class's own
        // autoConnect flag in the callback.
        mBluetoothGatt = target.connectGatt(context, false, gattCallback)
    }

    /**
     * Only asks the link to drop; the flags and the GATT are cleared when STATE_DISCONNECTED
     * arrives.
     */
    fun disconnect(gatt: BluetoothGatt) {
        gatt.disconnect()
    }

    /**
     * Writes a command given as hex text ("A602A500A76A") to the write characteristic; dropped
     * while not connected.
     */
    fun sendData(hex: String) {
        val gatt = mBluetoothGatt ?: return
        // The service is null until discovery has run, or when the device lacks it, and then the
        // command is dropped.
        val ch = gatt.getService(SERVICE_UUID)?.getCharacteristic(WRITE_UUID) ?: return
        @Suppress("DEPRECATION")
        ch.value = FormatUtil.stringToHexByteArray(hex)
        @Suppress("DEPRECATION")
        gatt.writeCharacteristic(ch)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true
                onConnectionStateChangeListener?.connected(gatt.device)
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false
                serviceDiscovered = false
                onConnectionStateChangeListener?.disconnected(gatt.device)
                gatt.close()
                // Cleared only if this GATT is still the current one, so a newer GATT opened by
                // connect is kept.
                if (mBluetoothGatt == gatt) mBluetoothGatt = null
                val address = gatt.device?.address
                if (autoConnect && address != null) connect(address)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) return
            val ch = gatt.getService(SERVICE_UUID)?.getCharacteristic(NOTIFY_UUID) ?: return
            gatt.setCharacteristicNotification(ch, true)
            // Writing ENABLE_NOTIFICATION_VALUE to the CCC descriptor tells the device to send
            // notifications; setCharacteristicNotification alone only enables local delivery. If
            // the descriptor is missing, only the local step happens.
            ch.getDescriptor(CCC_UUID)?.let {
                @Suppress("DEPRECATION")
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                @Suppress("DEPRECATION")
                gatt.writeDescriptor(it)
            }
            // Set as soon as the descriptor write is requested, not when it completes.
            serviceDiscovered = true
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            onCharacteristicListener?.onCharacteristicRead(gatt, characteristic, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            onCharacteristicListener?.onCharacteristicWrite(gatt, characteristic, status)
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            onCharacteristicListener?.onCharacteristicChanged(gatt, characteristic)
        }
    }

    companion object {
        /**
         * The 16-bit IDs FFF0, FFF1 and FFF2 are expanded into the Bluetooth base UUID; 2902 is
         * the standard Client Characteristic Configuration descriptor.
         */
        private val SERVICE_UUID: UUID = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB")
        private val NOTIFY_UUID: UUID = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB")
        private val WRITE_UUID: UUID = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB")
        private val CCC_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")

        @Volatile
        private var instance: T31OptionHelper? = null

        /** One helper for the app; null without a context. */
        fun getInstance(context: Context?): T31OptionHelper? {
            context ?: return null
            // Double-checked locking with the @Volatile field: the second null check inside
            // synchronized stops two threads from each creating a helper.
            return instance ?: synchronized(this) {
                // Keeps the application context, so the single instance holds no activity.
                instance ?: T31OptionHelper(context.applicationContext).also { instance = it }
            }
        }
    }
}
