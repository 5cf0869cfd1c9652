// Stands in for the T31 thermometer (rensavik t31sdk): frames A6, length, type, data, checksum
// (sum of length, type and data), 6A. Once notifications are on it asks for the time (type 38),
// takes the app's time answer (38 + date) with a result (37 00), then reports its battery (B1)
// and the body temperature it measures (01, hundredths of a degree, high byte first) every second.
package device

import android.os.Handler
import android.os.Looper
import java.util.UUID

class T31Device(
    name: String = "T31 0001",
    address: String = "C0:00:00:00:00:31",
    /** Measured body temperature, °C. */
    var temp: Double = 36.6,
    var battery: Int = 90
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB")
) {
    /** The time the app set, as sent (year - 2000, month, day, hour, minute, second). */
    var time: List<Int> = emptyList()
    private val handler = Handler(Looper.getMainLooper())
    private var measuring = false

    private fun frame(type: Int, vararg data: Int): ByteArray {
        val len = data.size + 1
        val sum = (len + type + data.sum()) and 0xFF
        return (intArrayOf(0xA6, len, type) + data + intArrayOf(sum, 0x6A)).map { it.toByte() }.toByteArray()
    }

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xA6.toByte()) return -1
        if (bytes.size < 2) return 0
        return (bytes[1].toInt() and 0xFF) + 4
    }

    override fun onNotifyEnabled() {
        notify(frame(0x38))
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        val b = frame.map { it.toInt() and 0xFF }
        val len = b[1]
        if (b.last() != 0x6A || (b.subList(1, len + 2).sum() and 0xFF) != b[len + 2]) return emptyList()
        return when (b[2]) {
            0x38 -> {
                time = b.subList(3, len + 2)
                startMeasuring()
                listOf(frame(0x37, 0x00), frame(0xB1, 0x04, battery, 0x01, 0x90))
            }
            0xA5 -> listOf(frame(0x5A, 0x00))
            else -> emptyList()
        }
    }

    private fun startMeasuring() {
        if (measuring) return
        measuring = true
        handler.post(object : Runnable {
            override fun run() {
                val t = Math.round(temp * 100).toInt()
                notify(frame(0x01, 0x00, 0x00, t shr 8, t and 0xFF))
                handler.postDelayed(this, 1000)
            }
        })
    }
}
