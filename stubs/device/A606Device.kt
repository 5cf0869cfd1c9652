// Stands in for the A606 blood glucose meter (ZHSG protocol): once the app listens it asks for the
// time ('C' 'T'); given the time ('D' 'T') it uploads its measurement ('D' 'E'), stamped with that
// time, until the app acknowledges it ('C' 'S'; 'C' 'F' asks for it again).
package device

import java.util.UUID

class A606Device(
    name: String = "A606 0001",
    address: String = "C0:00:00:00:02:06",
    /** The measured glucose, mg/dL. */
    var glu: Int = 108
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("0000FF02-0000-1000-8000-00805F9B34FB")
) {
    /** Records uploaded and acknowledged by the app. */
    var acknowledged = 0
    private var record: ByteArray? = null

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != '&'.code.toByte()) return -1
        if (bytes.size < 2) return 0
        return when (bytes[1].toInt().toChar()) {
            'C' -> 7
            'D' -> 16
            else -> -1
        }
    }

    private fun frame(type: Char, cmd: Char, content: ByteArray): ByteArray {
        val body = byteArrayOf('&'.code.toByte(), type.code.toByte(), cmd.code.toByte()) + content
        return body + body.sumOf { it.toInt() and 0xFF }.toByte()
    }

    override fun onNotifyEnabled() = notify(frame('C', 'T', ByteArray(3)))

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (frame.copyOfRange(0, frame.size - 1).sumOf { it.toInt() and 0xFF }.toByte() != frame.last()) return listOf(frame('C', 'F', ByteArray(3)))
        val content = frame.copyOfRange(3, frame.size - 1)
        return when ("${frame[1].toInt().toChar()}${frame[2].toInt().toChar()}") {
            // record: 0, position (2, big endian), glucose (2, big endian), year - 2000, month, day, hour, minute, second, 0
            "DT" -> {
                val r = frame('D', 'E', byteArrayOf(0, 0, 1, (glu shr 8).toByte(), glu.toByte()) + content.copyOfRange(0, 6) + byteArrayOf(0))
                record = r
                listOf(r)
            }
            "CF" -> listOfNotNull(record)
            "CS" -> {
                if (record != null) acknowledged++
                record = null
                emptyList()
            }
            else -> emptyList()
        }
    }
}
