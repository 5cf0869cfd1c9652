// Stands in for the Checkme family on the O2 link: Checkme Pro, Checkme Lite and Checkme Pod
// (told apart by name). Answers the O2 requests (0xAA frames, 0x55 acknowledged answers) with its
// information, its record lists and files and (Pod) its real-time readings; a Pro in its
// measuring mode answers nothing and uploads real-time frames (0xA5 0x5A) by itself.
package device

import java.util.UUID

class CheckmeDevice(
    name: String = "Checkme Pod 0001",
    address: String = "C0:00:00:00:00:91",
    var spo2: Int = 97,
    var pr: Int = 68,
    var hr: Int = 72,
    /** Body temperature, hundredths of a °C. */
    var temp: Int = 3660,
    /** Pro: in its measuring mode (real-time upload only). */
    val measuring: Boolean = false,
    /** Record lists by type (the Pod keeps one, type 0), as the device stores them. */
    val lists: Map<Int, ByteArray> = emptyMap(),
    /** Stored files by name. */
    val files: Map<String, ByteArray> = emptyMap()
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
    UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
    UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
) {
    private val isPod = name.startsWith("Checkme Pod")
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private var reading: ByteArray? = null

    /** The time the phone last set ("yyyy-MM-dd,HH:mm:ss"). */
    var time = ""

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xAA.toByte()) return -1
        if (bytes.size < 7) return 0
        return 8 + u16(bytes, 5)
    }

    private fun answer(body: ByteArray = ByteArray(0), ack: Int = 0, pkgNo: Int = 0): ByteArray {
        val f = byteArrayOf(0x55, ack.toByte(), ack.inv().toByte()) + le16(pkgNo) + le16(body.size) + body + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }

    override fun onNotifyEnabled() {
        if (!measuring) return
        // heart rate, SpO2, pulse rate, PI, battery, then 6 ECG samples and 16 SpO2 wave bytes
        val upload = object : Runnable {
            var sent = 0
            override fun run() {
                val ecg = (0 until 6).fold(ByteArray(0)) { b, i -> b + le16(200 * i - 500) }
                val content = le16(hr) + byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(21, 80) + le16(6) + ecg +
                    ByteArray(16) { (60 + 8 * (it % 8)).toByte() }
                notify(byteArrayOf(0xA5.toByte(), 0x5A, (content.size + 3).toByte()) + content)
                if (++sent < 400) handler.postDelayed(this, 125)
            }
        }
        handler.post(upload)
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (measuring) return emptyList()
        if (crc8(frame) != frame.last()) return listOf(answer(ack = 1))
        val data = frame.copyOfRange(7, frame.size - 1)
        return when (frame[1].toInt() and 0xFF) {
            0x14 -> listOf(answer(("{\"Region\":\"CE\",\"Model\":\"${name.substringBeforeLast(' ')}\",\"HardwareVer\":\"A\",\"SoftwareVer\":10300,\"LanguageVer\":1," +
                "\"CurLanguage\":\"English\",\"Application\":\"0\",\"SPCPVer\":\"1.1\",\"FileVer\":\"3\",\"BranchCode\":\"10010000\",\"SN\":\"${name.substringAfterLast(' ')}\"}").toByteArray()))
            0x16 -> {
                Regex("\"SetTIME\":\"([^\"]*)\"").find(String(data))?.let { time = it.groupValues[1] }
                listOf(answer())
            }
            // Pod: spo2, pr, pi, temperature, oxy probe measuring (2), temperature probe measuring (1), battery
            0x1B -> if (!isPod) listOf(answer(ack = 1)) else
                listOf(answer(byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(32) + le16(temp) + byteArrayOf(2, 1, 0, 90) +
                    ByteArray(10) { (100 + it * 5).toByte() }))
            // Pod, asked by its own module: PR, SpO2, PI, temperature (tenths of °C), probe states (oxy measuring 2,
            // temperature measuring 1 << 2), battery state, battery, run state, 9 reserved; then the SpO2 wave (count, int16 samples)
            0x20 -> if (!isPod) listOf(answer(ack = 1)) else
                listOf(answer(le16(pr) + le16(spo2) + byteArrayOf(32) + le16(temp / 10) + byteArrayOf(6, 0, 90, 0) + ByteArray(9) +
                    le16(5) + (0 until 5).fold(ByteArray(0)) { b, i -> b + le16(100 + 10 * i) }))
            0x07 -> start(lists[if (isPod || data.isEmpty()) 0 else data[0].toInt() and 0xFF] ?: ByteArray(0))
            0x03 -> files[String(data).trimEnd('\u0000')]?.let { start(it) } ?: listOf(answer(ack = 1))
            0x04, 0x08 -> {
                val content = reading ?: return listOf(answer(ack = 1))
                val pkgNo = u16(frame, 3)
                val from = pkgNo * PART
                if (from >= content.size) listOf(answer(ack = 1))
                else listOf(answer(content.copyOfRange(from, minOf(from + PART, content.size)), pkgNo = pkgNo))
            }
            0x05, 0x09 -> {
                reading = null
                listOf(answer())
            }
            else -> listOf(answer(ack = 1))
        }
    }

    private fun start(content: ByteArray): List<ByteArray> {
        reading = content
        return listOf(answer(le32(content.size)))
    }

    companion object {
        /** Bytes of one content answer. */
        const val PART = 512
    }
}
