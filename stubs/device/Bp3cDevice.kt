// Stands in for a BP3-C (TMB) blood pressure monitor (BP3-C1 / BP3-C2) in the common 0xA5 frames:
// answers register, time, binding, information, battery, config and record-list requests; to the
// real-time requests it reports ready, then (once its button was pressed) the cuff inflating, the
// result (which it stores for device user 1) and ready again.
package device

class Bp3cDevice(
    name: String = "BP3-C1 0001",
    address: String = "C0:00:00:00:01:31",
    var sys: Int = 124,
    var dia: Int = 82,
    var pr: Int = 71,
    /** The monitor's button was pressed: the next real-time requests see one measurement. */
    var measure: Boolean = true
) : BleDeviceStandIn(name, address, UART_SERVICE, UART_WRITE, UART_NOTIFY) {
    /** Stored records: time (s), sys, dia, pr, device user. */
    val records = mutableListOf<IntArray>()
    private var step = 0
    private var config = byteArrayOf(3, 1, 2, 0)

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xA5.toByte()) return -1
        if (bytes.size < 7) return 0
        return 8 + u16(bytes, 5)
    }

    private fun answer(cmd: Int, seq: Byte, content: ByteArray = ByteArray(0), type: Int = 1): ByteArray {
        val f = byteArrayOf(0xA5.toByte(), cmd.toByte(), cmd.inv().toByte(), type.toByte(), seq) + le16(content.size) + content + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        val cmd = frame[1].toInt() and 0xFF
        val seq = frame[4]
        if (crc8(frame) != frame.last()) return listOf(answer(cmd, seq, type = 0xE0))
        val data = frame.copyOfRange(7, frame.size - 1)
        return when (cmd) {
            0x23, 0xEC, 0x20 -> listOf(answer(cmd, seq))
            0xE1 -> listOf(answer(cmd, seq, "HW1.0".toByteArray().copyOf(8) + "FW1.2.0".toByteArray().copyOf(8)))
            0xE4 -> listOf(answer(cmd, seq, byteArrayOf(80)))
            0x00 -> listOf(answer(cmd, seq, config))
            0x02 -> { config = byteArrayOf(data.size.toByte()) + data; listOf(answer(cmd, seq)) }
            0x08 -> listOf(answer(cmd, seq, realTime()))
            0xF1 -> if (records.isEmpty()) listOf(answer(cmd, seq)) else records.mapIndexed { i, r ->
                answer(cmd, seq, le32(r[0]) + le16(r[1]) + le16(r[2]) + le16(r[3]) + byteArrayOf(0) + le16(records.size - 1 - i) + byteArrayOf(r[4].toByte()))
            }
            else -> listOf(answer(cmd, seq, type = 0xE2))
        }
    }

    /** status, error code, then: measuring -> averaging index, pressure (2); result -> sys, dia, pr (2 each). */
    private fun realTime(): ByteArray {
        if (!measure) return byteArrayOf(0, 0)
        step++
        return when {
            step <= 3 -> byteArrayOf(1, 0, 0) + le16(sys * step / 3 + 20)
            else -> {
                measure = false
                step = 0
                records.add(intArrayOf((System.currentTimeMillis() / 1000).toInt(), sys, dia, pr, 1))
                byteArrayOf(2, 0) + le16(sys) + le16(dia) + le16(pr)
            }
        }
    }
}
