// Stands in for a PoctorM3102 meter (glucose, uric acid, ketone) in the 0xA5 token frames: asked for
// its list (token 0x31), it sends its latest result (type, normal flag, result little endian: x10 in
// mmol/L for glucose and ketone, µmol/L for uric acid), or an empty answer when it holds none.
package device

class PoctorM3102Device(
    name: String = "PoctorM3102 0001",
    address: String = "C0:00:00:00:00:79",
    /** What the latest result measured: 0 glucose, 1 uric acid, 3 ketone. */
    var type: Int = 0,
    /** The latest result, mmol/L (glucose, ketone) or µmol/L (uric acid); null when none. */
    var value: Double? = 5.6,
    /** False when the meter flags the result as abnormal. */
    var normal: Boolean = true
) : A5FrameDevice(name, address) {
    private fun resultBytes(v: Double): ByteArray {
        val r = Math.round(if (type == 1) v else v * 10).toInt()
        return byteArrayOf(type.toByte(), if (normal) 0 else 1) + le16(r)
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        return when (frame[1].toInt() and 0xFF) {
            0x31 -> listOf(frame(0x31, value?.let { resultBytes(it) } ?: ByteArray(0)))
            else -> emptyList()
        }
    }
}
