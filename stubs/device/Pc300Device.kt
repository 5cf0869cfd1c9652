// Stands in for a PC-300 / PC200 multi-parameter monitor: answers its device-information request,
// sends the oximeter's parameters while asked, runs a blood pressure measurement when told to
// start, and keeps the glucometer type and temperature mode it is set to, in the 0xAA 0x55 token frames.
package device

class Pc300Device(
    name: String = "PC_300SNT 0001",
    address: String = "C0:00:00:00:00:55",
    var spo2: Int = 96,
    var pr: Int = 71,
    var sys: Int = 126,
    var dia: Int = 82,
    var bpPr: Int = 66,
    var glucometerType: Int = 0,
    var tempMode: Int = 0,
    /** Firmware version, one digit a nibble: 0x4008 is 4.0.0.8. */
    var software: Int = 0x4000
) : PcFrameDevice(name, address) {
    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        val token = frame[2].toInt() and 0xFF
        val type = frame[4].toInt() and 0xFF
        val arg = if (frame.size > 6) frame[5].toInt() and 0xFF else 0
        return when {
            // software (the app asks no glucometer type below 4.0.0.1), hardware 2, battery 3 of 4, not charging
            token == 0xF0 && type == 0x01 -> listOf(frame(0xF0, 0x01, byteArrayOf((software shr 8).toByte(), software.toByte(), 2, 3, 0)))
            token == 0x0F && type == 0x04 -> listOf(frame(0x0F, 0x01, byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(30, 0)))
            // a measurement: the cuff inflating, then the result
            token == 0x40 && type == 0x01 ->
                listOf(60, 120, sys + 30).map { frame(0x40, 0x03, le16(it)) } +
                    frame(0x40, 0x04, le16(sys) + byteArrayOf(dia.toByte(), bpPr.toByte()))
            token == 0x40 && type == 0x02 -> listOf(frame(0x40, 0x02))
            token == 0x73 && type == 0x02 -> listOf(frame(0x73, 0x02, byteArrayOf(glucometerType.toByte())))
            token == 0x73 && type == 0x03 -> { glucometerType = arg; listOf(frame(0x73, 0x03, byteArrayOf(0))) }
            token == 0x72 && type == 0x02 -> listOf(frame(0x72, 0x02, byteArrayOf(tempMode.toByte())))
            token == 0x72 && type == 0x03 -> { tempMode = arg; listOf(frame(0x72, 0x03, byteArrayOf(0))) }
            else -> emptyList()
        }
    }
}
