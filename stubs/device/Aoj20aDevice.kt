// Stands in for an AOJ-20A infrared thermometer in the 0xA5 token frames: acknowledges the time, answers
// its battery / version request, sends the measurement the user took when the app polls for one
// (once), lists its stored records in batches ending with an empty one, and deletes them when asked.
package device

class Aoj20aDevice(
    name: String = "Infrared Thermometer 0001",
    address: String = "C0:00:00:00:00:18",
    /** The measurement waiting to be sent, °C; null when none was taken. */
    var temp: Float? = 36.8f,
    /** Measuring mode sent with it. */
    var mode: Int = 1,
    /** Battery level, 0..10. */
    var battery: Int = 8,
    var version: Int = 1,
    /** Stored records: time (year, month, day, hour, minute) and °C. */
    val stored: MutableList<Pair<IntArray, Float>> = mutableListOf()
) : A5FrameDevice(name, address) {
    /** x100, big-endian. */
    private fun be16(t: Float): ByteArray {
        val v = Math.round(t * 100)
        return byteArrayOf((v shr 8).toByte(), v.toByte())
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        return when (frame[1].toInt() and 0xFF) {
            0x21 -> listOf(frame(0x21))
            0x22 -> listOf(frame(0x22, byteArrayOf(battery.toByte()) + le16(version)))
            0x23 -> listOfNotNull(temp?.let { t ->
                temp = null
                frame(0x23, be16(t) + byteArrayOf(mode.toByte()))
            })
            0x25 -> stored.chunked(30).map { batch ->
                frame(0x25, batch.flatMap { (time, t) ->
                    (byteArrayOf((time[0] - 2000).toByte(), time[1].toByte(), time[2].toByte(), time[3].toByte(),
                        time[4].toByte()) + be16(t)).toList()
                }.toByteArray())
            } + listOf(frame(0x25))
            0x26 -> {
                stored.clear()
                listOf(frame(0x26))
            }
            else -> emptyList()
        }
    }
}
