// Stands in for a Wi-Fi blood pressure monitor (BP2 Connect, advertised "BP2W …"; BP3) in the common 0xA5 frames: besides the
// BP2's information, config and real-time answers it lists the networks it sees, joins the one it
// is given (when the password is right) and then reaches the upload server it is given, and reports
// that Wi-Fi config; it also keeps the BP3's measure reminders, takes the user list the app writes (answering its CRC32),
// and measures a reading once when given one.
package device

class Bp2wDevice(
    name: String = "BP2W 0001",
    address: String = "C0:00:00:00:00:32",
    /** Networks in reach: ssid to password. */
    val networks: Map<String, String> = mapOf("Home" to "secret123", "Cafe" to "latte2024"),
    /** A reading (sys 0: none), measured once, one step per real-time request (0x08): ready (state 3), inflating
     *  (state 4, pressure wave 0), then the result (state 5, wave 1) with result [code]. */
    val sys: Int = 0, val dia: Int = 0, val pr: Int = 0, val code: Int = 0
) : LpV2Device(name, address, emptyMap(), emptyMap()) {

    /** Config as the BP2's (see [LpV2Device.bp2]): beep on, averaging off, volume 3, language 0. */
    var config = le32(0) + le32(0) + le32(0x00010203) + le16(0) + le32(0) + le32(0) + le16(180) + byteArrayOf(1, 0, 3, 0)

    /** The joined network and its state (0 none, 2 connected, 0xFF wrong password, 0xFD not found). */
    var ssid = ""
    var password = ""
    var wifiState = 0
    /** The upload server given and its state (2 connected, 0xFF unreachable). */
    var serverAddr = ""
    var serverPort = 0
    var serverState = 0

    /** Measure reminders: switch, count, hour / minute each. */
    var timing = byteArrayOf(0, 0)

    private var step = 0
    /** CRC32 of the file being written to the device (0xF5 start, 0xF6 data, 0xF7 end). */
    private val written = java.util.zip.CRC32()

    override fun familyAnswer(cmd: Int, data: ByteArray): ByteArray? = when (cmd) {
        0x00 -> config
        0x02 -> { config = data.copyOf(); ByteArray(0) }
        0x06 -> byteArrayOf(3, 0, 0, 85) + le16(3900) + byteArrayOf(0, 0)
        0x08 -> rtData()
        0x09, 0x20 -> ByteArray(0) // state switch, bound status
        0x11 -> byteArrayOf(networks.size.toByte()) + networks.keys.withIndex().fold(ByteArray(0)) { acc, (i, s) ->
            acc + wifi(0, s, "", -60 - 10 * i, i)
        }
        0x12 -> setWifi(data)
        0x13 -> byteArrayOf(0) + wifi(wifiState, ssid, "", -60, networks.keys.indexOf(ssid)) +
            byteArrayOf(serverState.toByte(), 1, serverAddr.length.toByte()) + serverAddr.toByteArray() + le16(serverPort)
        0x21 -> timing
        0x22 -> { timing = data.copyOf(); ByteArray(0) }
        // the BP3's list of a type, as a file: version / count 0 (none stored), type
        0xF1 -> if (data.size == 1) byteArrayOf(0, data[0]) else null
        0xF5 -> { written.reset(); ByteArray(0) }
        0xF6 -> { written.update(data); ByteArray(0) }
        0xF7 -> le32(written.value.toInt())
        else -> null
    }

    private fun rtData(): ByteArray {
        val at = { status: Int -> byteArrayOf(status.toByte(), 0, 0, 85) + le16(3900) + byteArrayOf(0, 0) }
        if (sys == 0 || ++step <= 2) return at(3) + ByteArray(23)
        if (step <= 5) return at(4) + byteArrayOf(0) + (byteArrayOf(0) + le16(sys * (step - 2) / 3 * 100) + byteArrayOf(1) + le16(pr)).copyOf(20) + le16(0)
        return at(5) + byteArrayOf(1) + (byteArrayOf(0) + le16(0) + le16(sys) + le16(dia) + le16((sys + 2 * dia) / 3) + le16(pr) + byteArrayOf(code.toByte())).copyOf(20) + le16(0)
    }

    /** state, type, rssi, ssid length, ssid, password length, password, mac (6). */
    private fun wifi(state: Int, ssid: String, pwd: String, rssi: Int, n: Int): ByteArray =
        byteArrayOf(state.toByte(), 3, rssi.toByte(), ssid.length.toByte()) + ssid.toByteArray() +
            byteArrayOf(pwd.length.toByte()) + pwd.toByteArray() + byteArrayOf(0x10, 0, 0, 0, 0, (n + 1).toByte())

    /** option, then the network (state, type, rssi, ssid, password: no mac) and the server (state, type, address, port). */
    private fun setWifi(data: ByteArray): ByteArray? {
        var i = 4
        if (data.size < i + 1) return null
        val s = String(data, i + 1, data[i].toInt() and 0xFF); i += 1 + s.length
        val p = String(data, i + 1, data[i].toInt() and 0xFF); i += 1 + p.length
        i += 2
        val a = String(data, i + 1, data[i].toInt() and 0xFF); i += 1 + a.length
        ssid = s
        password = p
        serverAddr = a
        serverPort = u16(data, i)
        wifiState = when (networks[s]) { null -> 0xFD; p -> 2; else -> 0xFF }
        serverState = if (wifiState != 2) 0 else if (a.isNotEmpty() && serverPort != 0) 2 else 0xFF
        return ByteArray(0)
    }
}
