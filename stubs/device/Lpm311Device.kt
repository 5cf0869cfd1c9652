// Stands in for an LPM311 lipid analyser in the 0xA5 token frames: asked for its list, it sends its
// latest result (time, unit mmol/L, total cholesterol, HDL, triglycerides, LDL x100), or an empty
// answer when it holds none.
package device

import java.util.Calendar
import java.util.UUID

class Lpm311Device(
    name: String = "LPM311 0001",
    address: String = "C0:00:00:00:00:78",
    /** The latest result in mmol/L: chol, hdl, trig, ldl; null when none. */
    var result: DoubleArray? = doubleArrayOf(5.2, 1.3, 1.5, 3.2)
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E"),
    UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E"),
    UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
) {
    private val measured = Calendar.getInstance()

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xA5.toByte()) return -1
        if (bytes.size < 3) return 0
        return 4 + (bytes[2].toInt() and 0xFF)
    }

    private fun frame(token: Int, content: ByteArray): ByteArray {
        val f = byteArrayOf(0xA5.toByte(), token.toByte(), content.size.toByte()) + content + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }

    private fun resultBytes(r: DoubleArray): ByteArray {
        val c = measured
        return byteArrayOf((c.get(Calendar.YEAR) - 2000).toByte(), (c.get(Calendar.MONTH) + 1).toByte(),
            c.get(Calendar.DAY_OF_MONTH).toByte(), c.get(Calendar.HOUR_OF_DAY).toByte(), c.get(Calendar.MINUTE).toByte(),
            c.get(Calendar.SECOND).toByte(), 0) + r.flatMap { le16(Math.round(it * 100).toInt()).toList() }
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        return when (frame[1].toInt() and 0xFF) {
            0x31 -> listOf(frame(0x31, result?.let { resultBytes(it) } ?: ByteArray(0)))
            else -> emptyList()
        }
    }
}
