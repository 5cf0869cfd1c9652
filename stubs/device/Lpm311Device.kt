// Stands in for an LPM311 lipid analyser in the 0xA5 token frames: asked for its list, it sends its
// latest result (time, unit mmol/L, total cholesterol, HDL, triglycerides, LDL x100), or an empty
// answer when it holds none.
package device

import java.util.Calendar

class Lpm311Device(
    name: String = "LPM311 0001",
    address: String = "C0:00:00:00:00:78",
    /** The latest result in mmol/L: chol, hdl, trig, ldl; null when none. */
    var result: DoubleArray? = doubleArrayOf(5.2, 1.3, 1.5, 3.2)
) : A5FrameDevice(name, address) {
    private val measured = Calendar.getInstance()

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
