// Stands in for an Ixnedex EX / Checkme EX ECG recorder on the O2 file protocol: answers its time
// and information requests (the information JSON with the keys the ixnedex module's RealmDevice
// reads) and serves its files (the ECG list "1dlc.dat" and one ECG file per record, named by the
// record's time, laid out as the module's RealmEcgItem and RealmEcgDetail read them) through read
// start / content / end.
package device

import java.util.UUID

class IxnedexDevice(
    name: String = "Checkme EX 0001",
    address: String = "C0:00:00:00:02:07",
    /** The device user (0 = the owner, 1 or 2) of each stored ECG, by its time "yyyyMMddHHmmss". */
    ecgs: Map<String, Int> = mapOf("20240102030405" to 1),
    val hr: Int = 68,
    /** The length in seconds of each stored ECG. */
    seconds: Int = 30
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339"),
    UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3"),
    UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
) {
    /** Files by name. */
    val files = mutableMapOf<String, ByteArray>()
    private var reading: ByteArray? = null

    init {
        var list = ByteArray(0)
        ecgs.forEach { (time, user) ->
            val t = time.chunked(2).map { it.toInt() }
            // 17 bytes: time: year (2), month, day, hour, minute, second; hr (2), 6 reserved, device user, 1 reserved
            list += le16(t[0] * 100 + t[1]) + t.drop(2).map { it.toByte() }.toByteArray() + le16(hr) + ByteArray(6) + byteArrayOf(user.toByte(), 0)
            // the file as RealmEcgDetail reads it: 44-byte head (hr list size (2), wave size (4), hr (2), 8 reserved,
            // diagnosis (4), measure mode, filter mode, 22 reserved), then one 16-bit hr a second, then the wave (25 samples a second)
            val wave = (0 until seconds * 25).flatMap { le16((it % 50) * 20).toList() }.toByteArray()
            files[time] = le16(seconds * 2) + le32(wave.size) + le16(hr) + ByteArray(8) + ByteArray(4) + byteArrayOf(1, 0) + ByteArray(22) +
                (0 until seconds).flatMap { le16(hr).toList() }.toByteArray() + wave
        }
        files["1dlc.dat"] = list
    }

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xAA.toByte()) return -1
        if (bytes.size < 7) return 0
        return 8 + u16(bytes, 5)
    }

    private fun answer(ok: Boolean, pkgNo: Int = 0, content: ByteArray = ByteArray(0)): ByteArray {
        val state = if (ok) 0 else 1
        val f = byteArrayOf(0x55, state.toByte(), state.inv().toByte()) + le16(pkgNo) + le16(content.size) + content + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        val cmd = frame[1].toInt() and 0xFF
        val pkgNo = u16(frame, 3)
        val data = frame.copyOfRange(7, frame.size - 1)
        return listOf(when (cmd) {
            0x16 -> answer(true)
            0x14 -> answer(true, content = ("{\"Region\":\"CE\",\"Model\":\"EX\",\"HardwareVer\":\"A\",\"SoftwareVer\":10200,\"LanguageVer\":1,\"CurLanguage\":\"English\"," +
                "\"SPCPVer\":\"1.0\",\"FileVer\":\"1\",\"Application\":\"ECG\",\"SN\":\"2301EX001\",\"BranchCode\":\"10010000\"}").toByteArray())
            0x03 -> {
                reading = files[String(data).trimEnd('\u0000')]
                reading?.let { answer(true, content = le32(it.size)) } ?: answer(false)
            }
            0x04 -> reading?.let { answer(true, pkgNo, it.copyOfRange(minOf(pkgNo * PART, it.size), minOf((pkgNo + 1) * PART, it.size))) } ?: answer(false)
            0x05 -> { reading = null; answer(true) }
            else -> answer(false)
        })
    }

    companion object {
        const val PART = 512
    }
}
