// Stands in for a BabySleep Clip (BBSM P1) in the common 0xA5 frame: answers its information,
// keeps the config the app sets (all fields or one), and answers each real-time request with the
// baby's position, breathing rate and temperature, with the alarms the stored thresholds give.
package device

class BbsmP1Device(
    name: String = "BabySleep Clip 0001",
    address: String = "C0:00:00:00:01:85",
    /** 0 on back, 1 right side, 2 left side, 3 on stomach, 4 sitting. */
    var attitude: Int = 0,
    var rr: Int = 32,
    /** Temperature in tenths of a degree. */
    var temp: Int = 365,
    var battery: Int = 80
) : LpV2Device(name, address, emptyMap(), emptyMap()) {

    /** Packed config: lamp, beep, remind switches, temp low, temp high (tenths, 2 each), rr low, rr high,
     *  warning sensitivity, lamp work time, drop temp. */
    val config = byteArrayOf(8, 8, 8) + le16(200) + le16(360) + byteArrayOf(25, 60, 0, 0, 0)
    private var seconds = 0

    private val fieldAt = intArrayOf(0, 1, 2, 3, 5, 7, 8, 9, 10, 11)
    private val fieldSize = intArrayOf(1, 1, 1, 2, 2, 1, 1, 1, 1, 1)

    override fun familyAnswer(cmd: Int, data: ByteArray): ByteArray? = when (cmd) {
        0x00 -> config.copyOf()
        0x01 -> setConfig(data)
        0x02 -> rtParam()
        else -> null
    }

    /** Type byte and 3 zeros, then each field in 4 bytes: all ten for type 0, else field [type]. */
    private fun setConfig(data: ByteArray): ByteArray? {
        val type = data.firstOrNull()?.toInt() ?: return null
        val fields = if (type == 0) 0..9 else (type - 1)..(type - 1)
        if (type !in 0..10 || data.size < 4 + fields.count() * 4) return null
        fields.forEachIndexed { n, f ->
            System.arraycopy(data, 4 + n * 4, config, fieldAt[f], fieldSize[f])
        }
        return ByteArray(0)
    }

    /** duration (4), worn, attitude, lead off, rr, breath alarm, temp (2), temp / kick alarms, battery (4),
     *  startup (4), attitude alarm, 7 reserved: the 28 bytes of one record. */
    private fun rtParam(): ByteArray {
        seconds += 3
        val tempLow = u16(config, 3)
        val tempHigh = u16(config, 5)
        val rrLow = config[7].toInt() and 0xFF
        val rrHigh = config[8].toInt() and 0xFF
        val breathAlarm = if (rr < rrLow) 1 else if (rr > rrHigh) 2 else 0
        val tempAlarm = if (temp < tempLow) 1 else if (temp > tempHigh) 2 else 0
        return le32(seconds) + byteArrayOf(1, attitude.toByte(), 0, rr.toByte(), breathAlarm.toByte()) + le16(temp) +
            byteArrayOf(tempAlarm.toByte(), 0, battery.toByte()) + le16(3900) + le32(1) +
            byteArrayOf(if (attitude == 3) 1 else 0) + ByteArray(7)
    }
}
