// Stands in for an O2-family oximeter ring (O2Ring, Checkme O2, SleepO2, Sleep Sock Pro ...): answers the O2
// protocol (0xAA requests, 0x55 acknowledged answers) with its information, real-time readings
// (asked, or pushed once switched on) and stored files.
package device

import java.util.UUID

class O2Device(
    name: String = "O2Ring 0001",
    address: String = "C0:00:00:00:00:04",
    /** Stored files by name. */
    val files: Map<String, ByteArray> = mapOf("20240102030405" to ByteArray(1300) { (it % 251).toByte() }),
    var spo2: Int = 97,
    var pr: Int = 62,
    /** Sensor state in the real-time answers: 0 off the finger, 1 worn. */
    var leadState: Int = 0,
    /** The maker's branch code in its information ("" when the firmware gives none). */
    val branchCode: String = "",
    /** Older firmware (the old O2 app's protocol): acknowledgements carry 4 content bytes, the information a 512-byte block. */
    val fixedFrames: Boolean = false
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
    UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
    UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
) {
    private var reading: ByteArray? = null
    private var pushing = false
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Every second while on: spo2, pr (2), pi, motion, sensor, battery state, percent, 4 reminder states,
     *  then the sleep state: quiet level, state, wake count, start (4), total / awake / light / deep minutes (2 each). */
    private val push: Runnable = object : Runnable {
        override fun run() {
            if (!pushing) return
            notify(answer(byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(25, 0, leadState.toByte(), 0, 80, 0, 0, 0, 0, 2, 1, 0) +
                le32(1700000000) + le16(90) + le16(10) + le16(50) + le16(30)))
            handler.postDelayed(this, 1000)
        }
    }
    var time = ""

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xAA.toByte()) return -1
        if (bytes.size < 7) return 0
        return 8 + u16(bytes, 5)
    }

    private fun answer(body: ByteArray = ByteArray(0), ack: Int = 0, pkgNo: Int = 0): ByteArray {
        val content = if (fixedFrames && body.isEmpty()) ByteArray(4) else body
        val f = byteArrayOf(0x55, ack.toByte(), ack.inv().toByte()) + le16(pkgNo) + le16(content.size) + content + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return listOf(answer(ack = 1))
        val data = frame.copyOfRange(7, frame.size - 1)
        return when (frame[1].toInt() and 0xFF) {
            0x14 -> listOf(answer(info().toByteArray().let { if (fixedFrames) it.copyOf(512) else it }))
            0x16 -> {
                Regex("\"SetTIME\":\"([^\"]*)\"").find(String(data))?.let { time = it.groupValues[1] }
                listOf(answer())
            }
            0x17 -> listOf(answer(byteArrayOf(spo2.toByte()) + le16(pr) + le32(1234) + byteArrayOf(80, 0, 3, 25, leadState.toByte(), 0, 0, 0, 0, 0)))
            0x1B -> {
                val wave = ByteArray(10) { (100 + it * 5).toByte() }
                listOf(answer(byteArrayOf(spo2.toByte()) + le16(pr) + byteArrayOf(80, 0, 25, leadState.toByte(), 0, 0, 0) + le16(wave.size) + wave))
            }
            0x18 -> listOf(answer())
            0x1D -> {
                // the device's own output (BBSM S3): any flag turns the pushed parameters on, a second after the ack
                val on = (data.firstOrNull()?.toInt() ?: 0) != 0
                if (on && !pushing) handler.postDelayed(push, 1000)
                pushing = on
                listOf(answer())
            }
            0x03 -> {
                val name = String(data).trimEnd('\u0000')
                val file = files[name]
                reading = file
                if (file == null) listOf(answer(ack = 1)) else listOf(answer(le32(file.size)))
            }
            0x04 -> {
                val file = reading ?: return listOf(answer(ack = 1))
                val pkgNo = u16(frame, 3)
                val from = pkgNo * 512
                if (from >= file.size) listOf(answer(ack = 1))
                else listOf(answer(file.copyOfRange(from, minOf(from + 512, file.size)), pkgNo = pkgNo))
            }
            0x05 -> {
                reading = null
                listOf(answer())
            }
            else -> listOf(answer(ack = 1))
        }
    }

    private fun info(): String =
        "{\"Region\":\"CE\",\"Model\":\"1652\",\"HardwareVer\":\"AA\",\"SoftwareVer\":\"1.4.0\"," +
            "\"BootloaderVer\":\"0.1.0\",\"CurPedtar\":\"0\",\"CurMode\":\"0\",\"SN\":\"${name.substringAfter(' ', "0001")}\",\"CurTIME\":\"$time\"," +
            "\"CurBAT\":\"80%\",\"CurBatState\":\"0\",\"CurOxiThr\":\"90\",\"CurMotor\":\"50\",\"HRHighThr\":\"200\",\"HRLowThr\":\"60\",\"BranchCode\":\"$branchCode\"," +
            "\"FileList\":\"${files.keys.joinToString(",")},\"}"
}
