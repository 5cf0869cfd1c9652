// Stands in for a BLE medical device at Android's Bluetooth layer: it offers the device's GATT
// service, takes the commands written to its write characteristic and answers on its notify
// characteristic, the way the real device's GATT server does.
package device

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.os.Handler
import android.os.Looper
import java.util.UUID

/**
 * One device: its advertised name, its GATT service and its answers. Subclasses speak one
 * protocol: [onCommand] gets each write and answers with frames to notify.
 */
abstract class BleDeviceStandIn(
    val name: String,
    val address: String,
    serviceUuid: UUID,
    writeUuid: UUID,
    notifyUuid: UUID,
    writeProperties: Int = BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
) {
    val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    val writeChar = BluetoothGattCharacteristic(
        writeUuid,
        writeProperties,
        BluetoothGattCharacteristic.PERMISSION_WRITE
    )
    val notifyChar = BluetoothGattCharacteristic(
        notifyUuid,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ
    )

    /** Every command received, in order (whole frames as written). */
    val received = mutableListOf<ByteArray>()

    private val handler = Handler(Looper.getMainLooper())
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    /** The characteristics the client has turned notifications on for: each carries the device's frames. */
    private val notifying = mutableSetOf<BluetoothGattCharacteristic>()
    private var streaming = false
    private var pool = ByteArray(0)

    init {
        notifyChar.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        if (writeProperties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) writeChar.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(writeChar)
        service.addCharacteristic(notifyChar)
    }

    /** True while the device is in pairing mode (its button touched): it then advertises the pairing mark. */
    var pairing = false

    /** Advertising data: flags, the complete local name and, in pairing mode, the maker's data 4E F3 01. */
    fun advertising(): ScanRecord {
        val n = name.toByteArray()
        var bytes = byteArrayOf(2, 0x01, 0x06, (n.size + 1).toByte(), 0x09) + n
        if (pairing) bytes += byteArrayOf(4, 0xFF.toByte(), 0x4E, 0xF3.toByte(), 0x01)
        return ScanRecord.parseFromBytes(bytes)
    }

    /**
     * Links the device to a GATT client connection: gives back the callback the connection must
     * use, which hands the client's writes to the device and otherwise passes every event on.
     */
    fun attach(gatt: BluetoothGatt, appCallback: BluetoothGattCallback): BluetoothGattCallback {
        this.gatt = gatt
        this.app = appCallback
        return Link(appCallback)
    }

    /** Sends a frame from the device (only once the client has enabled notifications). */
    fun notify(frame: ByteArray) {
        val g = gatt ?: return
        val cb = app ?: return
        if (notifying.isEmpty()) return
        val chars = notifying.toList()
        handler.post {
            chars.forEach {
                it.value = frame
                cb.onCharacteristicChanged(g, it, frame)
            }
        }
    }

    /** While the link lasts, sends the [frames] it makes every [periodMs] from now on (a device that keeps sending its readings). */
    protected fun stream(periodMs: Long = 1000, frames: () -> List<ByteArray>) {
        if (streaming) return
        streaming = true
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!streaming) return
                frames().forEach { notify(it) }
                handler.postDelayed(this, periodMs)
            }
        }, periodMs)
    }

    private fun onWrite(bytes: ByteArray) {
        pool += bytes
        while (true) {
            val len = frameLength(pool)
            if (len <= 0 || len > pool.size) {
                if (len < 0) pool = ByteArray(0)
                return
            }
            val frame = pool.copyOfRange(0, len)
            pool = pool.copyOfRange(len, pool.size)
            received.add(frame)
            onCommand(frame).forEach { notify(it) }
        }
    }

    /** Bytes of the first whole frame in [bytes]: 0 while incomplete, -1 when it isn't a frame. */
    protected abstract fun frameLength(bytes: ByteArray): Int

    /** The device's answers to one command frame. */
    protected abstract fun onCommand(frame: ByteArray): List<ByteArray>

    /** Called once notifications are on; devices that talk first start here. */
    protected open fun onNotifyEnabled() {}

    private inner class Link(val cb: BluetoothGattCallback) : BluetoothGattCallback() {
        private fun later(r: () -> Unit) {
            handler.post(r)
        }

        private fun log(what: String) = android.util.Log.d("device", "$name: $what")

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) streaming = false
            later { log("connection state $newState"); cb.onConnectionStateChange(gatt, status, newState) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = later { log("services discovered"); cb.onServicesDiscovered(gatt, status) }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = later { log("mtu $mtu"); cb.onMtuChanged(gatt, mtu, status) }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            val value = descriptor.value
            if (descriptor.uuid == CCCD) {
                if (value != null && value.isNotEmpty() && value[0].toInt() != 0) notifying.add(descriptor.characteristic)
                else notifying.remove(descriptor.characteristic)
            }
            val on = notifying.isNotEmpty()
            later {
                log("descriptor written, notifying=$on")
                cb.onDescriptorWrite(gatt, descriptor, status)
                if (on) onNotifyEnabled()
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val bytes = characteristic.value?.copyOf() ?: ByteArray(0)
            later {
                log("written ${bytes.size} bytes")
                cb.onCharacteristicWrite(gatt, characteristic, status)
                if (characteristic.uuid == writeChar.uuid) onWrite(bytes)
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            later { cb.onCharacteristicRead(gatt, characteristic, value, status) }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = later { cb.onReadRemoteRssi(gatt, rssi, status) }

        override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = later { cb.onPhyUpdate(gatt, txPhy, rxPhy, status) }

        override fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = later { cb.onPhyRead(gatt, txPhy, rxPhy, status) }
    }

    companion object {
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** The UART service most of these devices offer, its write and its notify characteristic. */
        val UART_SERVICE: UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
        val UART_WRITE: UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
        val UART_NOTIFY: UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")

        /** CRC-8 (x^8 + x^2 + x + 1) of every byte but the last, the frames' check byte. */
        @JvmStatic
        fun crc8(frame: ByteArray): Byte {
            var crc = 0
            for (i in 0 until frame.size - 1) {
                crc = crc xor (frame[i].toInt() and 0xFF)
                repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF }
            }
            return crc.toByte()
        }

        @JvmStatic
        fun le16(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())

        @JvmStatic
        fun le32(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())

        @JvmStatic
        fun u16(b: ByteArray, i: Int) = (b[i].toInt() and 0xFF) or ((b[i + 1].toInt() and 0xFF) shl 8)
    }
}
