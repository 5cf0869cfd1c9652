// Stands in for a Babytone AD5 fetal doppler: a start command (FF FD … FC) is answered with a
// 17-byte heart-rate packet FF FC 04 …, the heart rate in bytes 11 (doppler) and 12 (probe), and from
// then on one such packet each second. The packets go out on every characteristic the app listens on:
// 5502 (blepro's BabytoneBleManager) and 5501, which also takes the commands (the fetal module's
// FdMainActivity sets up its notifications there).
package device

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

class BabytoneDevice(
    name: String = "Babytone 0001",
    address: String = "C0:00:00:00:00:12",
    var hr: Int = 142,
    /** The doppler's own reading; 0 when only the probe has one. */
    var dopplerHr: Int = hr
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("00005500-D102-11E1-9B23-00025B00A5A5"),
    UUID.fromString("00005501-D102-11E1-9B23-00025B00A5A5"),
    UUID.fromString("00005502-D102-11E1-9B23-00025B00A5A5"),
    BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_NOTIFY
) {
    override fun frameLength(bytes: ByteArray): Int = when {
        bytes.isEmpty() -> 0
        bytes[0] != 0xFF.toByte() -> -1
        bytes.size < 11 -> 0
        else -> 11
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (frame[1] != 0xFD.toByte() || frame[10] != 0xFC.toByte()) return emptyList()
        stream { listOf(packet()) }
        return listOf(packet())
    }

    private fun packet(): ByteArray {
        val packet = ByteArray(17)
        packet[0] = 0xFF.toByte()
        packet[1] = 0xFC.toByte()
        packet[2] = 4
        packet[11] = dopplerHr.toByte()
        packet[12] = hr.toByte()
        return packet
    }
}
