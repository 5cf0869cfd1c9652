/*
 * Runs one GATT connection at a time for clients that talk to it through Messengers. ServerHandler
 * turns their messages into connect, disconnect or write calls, and gattCallback reports progress
 * back. Connection state changes are posted to the main looper, so gatt, writeChar and
 * GlobalData.isConnected change on one thread. Received bytes are parsed on the callback's thread
 * under a lock. A connect goes through connectGatt, service discovery and the notification
 * descriptor write, and reaching ready or failing cancels the 15 s timeout.
 */
package com.evvelor.lib.oxysmart.ble

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.lib.oxysmart.ble.objs.Response
import com.evvelor.lib.oxysmart.data.GlobalData
import java.util.UUID

/**
 * BLE link of the OxySmart family (OxySmart, PC-60FW, POD-2W, FS20F, AOJ-20A, PC-100), driven by
 * messages (see BleMsgUtils):
 * 98 register / 99 unregister a client (echoed back), 1 connect (obj: Bluetooth), 2 disconnect,
 * 100 send the request of message type arg1 (BleCmd.getCmd).
 * Connection reports go to every client as what 1 with the code in arg1: 202 connected,
 * 200 ready (notifications on), 203 disconnected, 300 timeout, 400 busy, 500 error.
 * Received bytes go to Response.hasResponse, which posts the frames as events.
 */
class KtBleService : Service() {

    /**
     * Set in onCreate, before onBind hands out its binder; report uses it as the sender of each
     * broadcast.
     */
    private lateinit var mMessenger: Messenger
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A non-null gatt means an attempt or link is owned, and connect refuses another with 400.
     */
    private var gatt: BluetoothGatt? = null
    private var writeChar: BluetoothGattCharacteristic? = null
    /**
     * Passed to BleCmd.getCmd and Response.hasResponse, so it selects both request building and
     * frame parsing.
     */
    private var model = 0
    /**
     * Bytes of an unfinished frame, carried over to the next notification; null when nothing is
     * left.
     */
    private var pending: ByteArray? = null

    /**
     * Runs CONNECT_TIMEOUT after connect unless ready or a failure removed it; a link that isn't
     * ready yet is torn down and reported as 300.
     */
    private val timeoutTask = Runnable {
        if (!GlobalData.isConnected) {
            closeGatt()
            report(300)
        }
    }

    @SuppressLint("HandlerLeak")
    inner class ServerHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Messages 98 and 99 need replyTo and are dropped without it. Unregistering
                // replies before removing the client, so the client still gets the echo.
                98 -> msg.replyTo?.let {
                    BleMsgUtils.addClient(it)
                    BleMsgUtils.sendMsg(mMessenger, it, 98)
                }
                99 -> msg.replyTo?.let {
                    BleMsgUtils.sendMsg(mMessenger, it, 99)
                    BleMsgUtils.removeClient(it)
                }
                // A missing obj, or one that isn't a Bluetooth, is ignored.
                1 -> (msg.obj as? Bluetooth)?.let { connect(it) }
                2 -> disconnect()
                // arg1 is the message type. A type the model has no request for yields an empty
                // array, which sendCmd drops.
                100 -> sendCmd(BleCmd.getCmd(model, msg.arg1))
            }
        }
    }

    private fun report(code: Int) {
        BleMsgUtils.broadcastMsg(mMessenger, 1, code)
    }

    @SuppressLint("MissingPermission")
    private fun connect(b: Bluetooth) {
        // Example: a connect while another device is still connecting gets 400, and that first
        // attempt carries on.
        if (gatt != null) {
            report(400)
            return
        }
        model = b.model
        // Leftover bytes from the previous device must not be prefixed to frames of the new one.
        pending = null
        val device: BluetoothDevice = b.device
        // autoConnect false makes a direct attempt, bounded by the timeout started below.
        gatt = device.connectGatt(applicationContext, false, gattCallback)
        if (gatt == null) {
            report(500)
            return
        }
        // The timer starts only when connectGatt returned a handle.
        mainHandler.postDelayed(timeoutTask, CONNECT_TIMEOUT)
    }

    @SuppressLint("MissingPermission")
    private fun disconnect() {
        mainHandler.removeCallbacks(timeoutTask)
        // 203 is reported only if the link had reached ready; aborting while still connecting
        // reports nothing.
        val wasConnected = GlobalData.isConnected
        closeGatt()
        if (wasConnected) report(203)
    }

    @SuppressLint("MissingPermission")
    private fun closeGatt() {
        gatt?.let {
            it.disconnect()
            it.close()
        }
        // Resetting the fields lets a later connect start.
        gatt = null
        writeChar = null
        GlobalData.isConnected = false
    }

    @SuppressLint("MissingPermission")
    private fun sendCmd(cmd: ByteArray) {
        // Writes are dropped until service discovery has found the write characteristic, and after
        // close.
        val g = gatt ?: return
        val c = writeChar ?: return
        if (cmd.isEmpty()) return
        c.value = cmd
        g.writeCharacteristic(c)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            // GATT callbacks arrive off the main thread; posting keeps state changes on the same
            // looper as ServerHandler.
            mainHandler.post {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // 202 only means the link is up; commands need 200.
                    report(202)
                    g.discoverServices()
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    mainHandler.removeCallbacks(timeoutTask)
                    val wasConnected = GlobalData.isConnected
                    closeGatt()
                    // A drop before ready reports 500 rather than 203, which covers failed
                    // connects too.
                    report(if (wasConnected) 203 else 500)
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            mainHandler.post {
                val service = g.getService(SERVICE_UUID)
                val notify = service?.getCharacteristic(NOTIFY_UUID)
                writeChar = service?.getCharacteristic(WRITE_UUID)
                // A missing service or characteristic aborts with 500.
                if (notify == null || writeChar == null) {
                    mainHandler.removeCallbacks(timeoutTask)
                    closeGatt()
                    report(500)
                    return@post
                }
                g.setCharacteristicNotification(notify, true)
                // When writeDescriptor returns true, completion comes to onDescriptorWrite, which
                // reports ready. With no CCC descriptor, or a refused write, ready is reported
                // here at once.
                val writing = notify.getDescriptor(CCC_UUID)?.let {
                    it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    g.writeDescriptor(it)
                } ?: false
                if (writing) return@post
                mainHandler.removeCallbacks(timeoutTask)
                GlobalData.isConnected = true
                report(200)
            }
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Writes to other descriptors are ignored.
            if (descriptor.uuid != CCC_UUID) return
            mainHandler.post {
                // Skips callbacks from a gatt that has been replaced or closed, and a second
                // ready.
                if (gatt !== g || GlobalData.isConnected) return@post
                mainHandler.removeCallbacks(timeoutTask)
                GlobalData.isConnected = true
                report(200)
            }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Not posted: bytes are parsed on the callback thread, one batch at a time through
            // onReceived's lock.
            val bytes = characteristic.value ?: return
            onReceived(bytes)
        }
    }

    /** Appends the bytes to what is left over and lets Response cut complete frames off. */
    @Synchronized
    private fun onReceived(bytes: ByteArray) {
        // Example: 3 leftover bytes plus a 20-byte notification give 23 bytes to parse, and
        // whatever Response returns becomes the new leftover.
        val all = pending?.plus(bytes) ?: bytes
        pending = Response.hasResponse(all, model)
        // An empty leftover is stored as null, so the next notification is used without joining
        // arrays.
        if (pending?.isEmpty() == true) pending = null
    }

    override fun onCreate() {
        super.onCreate()
        // Clients reach ServerHandler through this Messenger's binder.
        mMessenger = Messenger(ServerHandler())
    }

    override fun onBind(intent: Intent): IBinder? {
        return mMessenger.binder
    }

    override fun onDestroy() {
        // The timer is removed first so it cannot run after the service is destroyed.
        mainHandler.removeCallbacks(timeoutTask)
        closeGatt()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "OxySmart_KtBleService"
        /**
         * Milliseconds, as postDelayed expects.
         */
        private const val CONNECT_TIMEOUT = 15000L

        private val SERVICE_UUID: UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
        private val WRITE_UUID: UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
        private val NOTIFY_UUID: UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
        /**
         * The standard Client Characteristic Configuration descriptor, written to switch
         * notifications on.
         */
        private val CCC_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        @JvmStatic
        fun startService(context: Context) {
            // As a started service it keeps running after clients unbind, until stopService.
            context.startService(Intent(context, KtBleService::class.java))
        }

        @JvmStatic
        fun stopService(context: Context) {
            Log.d(TAG, "stopService")
            context.stopService(Intent(context, KtBleService::class.java))
        }
    }
}
