// Stands in for a PC-100 spot-check monitor (SpO2 and blood pressure): answers its device-information
// request, sends the oximeter's parameters while asked (or probe off once the finger is out), and
// runs a blood pressure measurement when told to start, in the 0xAA 0x55 token frames.
package device

class Pc100Device(
    name: String = "Spot-Check Monitor 0001",
    address: String = "C0:00:00:00:00:17",
    var spo2: Int = 97,
    var pr: Int = 72,
    var sys: Int = 124,
    var dia: Int = 79,
    var bpPr: Int = 68,
    /** False once the finger is out of the probe. */
    var fingerIn: Boolean = true,
    /** The cuff measurement fails (no result) instead of giving sys/dia. */
    var bpFails: Boolean = false
) : PcFrameDevice(name, address) {
    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        val token = frame[2].toInt() and 0xFF
        val type = frame[4].toInt() and 0xFF
        return when {
            token == 0xF0 && type == 0x01 -> listOf(frame(0xF0, 0x01, byteArrayOf(1, 2, 3) + name.takeLast(4).padEnd(16, '\u0000').toByteArray()))
            token == 0x0F && type == 0x04 -> if (fingerIn) listOf(
                frame(0x0F, 0x01, byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(30, 0)),
                frame(0x0F, 0x02, ByteArray(5) { (40 + it * 10).toByte() })
            ) else listOf(frame(0x0F, 0x01, byteArrayOf(0, 0, 0, 0, 0x02)))
            token == 0x40 && type == 0x01 -> measurement()
            token == 0x40 && type == 0x02 -> listOf(frame(0x40, 0x02))
            else -> emptyList()
        }
    }

    /** A measurement: started, the cuff inflating, measuring, then the result or the failure. */
    private fun measurement(): List<ByteArray> = listOf(frame(0x40, 0x01)) +
        listOf(60, 120, sys + 30).map { frame(0x40, 0x03, le16(it)) } +
        frame(0x40, 0x06, byteArrayOf(1)) +
        if (bpFails) frame(0x40, 0x05, byteArrayOf(1, 3))
        else frame(0x40, 0x04, le16(sys) + byteArrayOf(dia.toByte(), ((sys + 2 * dia) / 3).toByte()) + le16(bpPr))

    /** The start button on the device: it measures without being asked. */
    fun pressStart() = measurement().forEach { notify(it) }
}
