// Stands in for a PC-60FW finger oximeter: answers its device-information request and, once
// asked, sends its real-time parameters, wave and working status in the 0xAA 0x55 frames.
package device

import java.util.UUID

class Pc60FwDevice(
    name: String = "PC-60FW 0001",
    address: String = "C0:00:00:00:00:30",
    var spo2: Int = 98,
    var pr: Int = 70
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E"),
    UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E"),
    UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
) {
    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xAA.toByte()) return -1
        if (bytes.size < 4) return 0
        return 4 + (bytes[3].toInt() and 0xFF)
    }

    private fun frame(token: Int, type: Int, content: ByteArray): ByteArray {
        val f = byteArrayOf(0xAA.toByte(), 0x55, token.toByte(), (content.size + 2).toByte(), type.toByte()) + content + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        val token = frame[2].toInt() and 0xFF
        val type = frame[4].toInt() and 0xFF
        return when {
            token == 0xF0 && type == 0x01 -> listOf(frame(0xF0, 0x01, byteArrayOf(1, 3, 2)))
            token == 0x0F && type == 0x04 -> listOf(
                frame(0x0F, 0x01, byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(25, 0, 3)),
                frame(0x0F, 0x02, ByteArray(5) { (40 + it * 10).toByte() }),
                frame(0x0F, 0x21, byteArrayOf(1, 2))
            )
            else -> emptyList()
        }
    }
}
