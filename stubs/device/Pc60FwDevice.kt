// Stands in for a PC-60FW finger oximeter: answers its device-information request and sends its
// real-time parameters, wave and working status in the 0xAA 0x55 frames, each second by itself once
// the app listens (the OxySmart module's link asks for nothing) and at once when asked (blepro).
package device

class Pc60FwDevice(
    name: String = "PC-60FW 0001",
    address: String = "C0:00:00:00:00:30",
    var spo2: Int = 98,
    var pr: Int = 70,
    /** Working mode in its status: 1 spot check, 2 continuous. */
    var mode: Int = 1
) : PcFrameDevice(name, address) {
    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        val token = frame[2].toInt() and 0xFF
        val type = frame[4].toInt() and 0xFF
        return when {
            token == 0xF0 && type == 0x01 -> listOf(frame(0xF0, 0x01, byteArrayOf(1, 3, 2)))
            token == 0x0F && type == 0x04 -> readings()
            else -> emptyList()
        }
    }

    override fun onNotifyEnabled() = stream { readings() }

    /** Parameters (SpO2, PR, PI, status), wave, and working status ([mode], step 2, two parameters as the OxySmart module reads them). */
    private fun readings() = listOf(
        frame(0x0F, 0x01, byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(25, 0, 3)),
        frame(0x0F, 0x02, ByteArray(5) { (40 + it * 10).toByte() }),
        frame(0x0F, 0x21, byteArrayOf(mode.toByte(), 2, 0, 0, 0))
    )
}
