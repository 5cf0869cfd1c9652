// Stands in for a Bioland blood glucose meter in the 0xA5 token frames: answers its information
// request (battery, version, serial), sends the result the user measured by itself once the app
// listens, and asked for its list sends its stored results, one frame each (time, mg/dL little endian).
package device

import java.util.Calendar

class BiolandBgmDevice(
    name: String = "Bioland-BGM 0001",
    address: String = "C0:00:00:00:00:82",
    /** The result the user measured on the meter, mg/dL; null when none. */
    var glu: Int? = 108,
    var battery: Int = 80
) : A5FrameDevice(name, address) {
    /** Results the meter holds, mg/dL (the measured one joins them). */
    val stored = mutableListOf<Int>()
    private val measured = Calendar.getInstance()

    private fun result(mg: Int): ByteArray {
        val c = measured
        return byteArrayOf((c.get(Calendar.YEAR) - 2000).toByte(), (c.get(Calendar.MONTH) + 1).toByte(),
            c.get(Calendar.DAY_OF_MONTH).toByte(), c.get(Calendar.HOUR_OF_DAY).toByte(), c.get(Calendar.MINUTE).toByte()) + le16(mg)
    }

    override fun onNotifyEnabled() {
        glu?.let { stored += it; notify(frame(0x31, result(it))) }
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        return when (frame[1].toInt() and 0xFF) {
            0x21 -> listOf(frame(0x21, byteArrayOf(battery.toByte()) + "1.0.0".toByteArray().copyOf(10) + name.takeLast(4).toByteArray().copyOf(16)))
            0x31 -> stored.map { frame(0x31, result(it)) }
            else -> emptyList()
        }
    }
}
