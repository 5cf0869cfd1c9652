// Stands in for the devices of the common 0xA5 protocol (BP2 blood pressure monitors, ER1 / ER2
// ECG recorders, ER3 12-lead ECG): answers their commands with their information, settings,
// real-time data and stored files, each family with its own command numbers and payloads.
package device

import java.util.UUID

open class LpV2Device(
    name: String,
    address: String,
    /** Command number -> answer payload of the family's requests (config, real-time ...). */
    private val answers: Map<Int, (ByteArray) -> ByteArray>,
    /** Stored files by name. */
    val files: Map<String, ByteArray>,
    private val hw: Char = 'A',
    private val sn: String = "2301A0001",
    writeUuid: UUID = UART_WRITE,
    notifyUuid: UUID = UART_NOTIFY
) : BleDeviceStandIn(name, address, UART_SERVICE, writeUuid, notifyUuid) {
    private var reading: ByteArray? = null
    /** Last payload of each command, e.g. the time or the config the app set. */
    val lastPayload = mutableMapOf<Int, ByteArray>()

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
        lastPayload[cmd] = data
        val content: ByteArray = when (cmd) {
            0xE1 -> info()
            0xE2, 0xE3, 0xEC, 0xEE -> ByteArray(0)
            0xF1 -> familyAnswer(cmd, data) ?: byteArrayOf(files.size.toByte()) + files.keys.fold(ByteArray(0)) { acc, n -> acc + n.toByteArray().copyOf(16) }
            0xF2 -> {
                val name = String(data.copyOfRange(0, minOf(16, data.size))).trimEnd('\u0000')
                reading = files[name]
                le32(reading?.size ?: return listOf(answer(cmd, seq, type = 0xE1)))
            }
            0xF3 -> {
                val file = reading ?: return listOf(answer(cmd, seq, type = 0xE1))
                val offset = u16(data, 0) or (u16(data, 2) shl 16)
                file.copyOfRange(offset.coerceAtMost(file.size), minOf(offset + 200, file.size))
            }
            0xF4 -> {
                reading = null
                ByteArray(0)
            }
            else -> familyAnswer(cmd, data) ?: return listOf(answer(cmd, seq, type = 0xE2))
        }
        return listOf(answer(cmd, seq, content))
    }

    /** The answer of the family's own command [cmd] to [data]; null when the device doesn't know it. */
    protected open fun familyAnswer(cmd: Int, data: ByteArray): ByteArray? = answers[cmd]?.invoke(data)

    /** GET_INFO: hw, fw (4), btl (4), branch code (8), file version, 2 reserved, device type (2),
     *  protocol (2), time (7), max length (2), 4 reserved, sn length, sn. */
    private fun info(): ByteArray =
        byteArrayOf(hw.code.toByte(), 0, 2, 1, 0, 0, 1, 0, 0) + "10010000".toByteArray() + byteArrayOf(1, 0, 0) +
            le16(0x8611) + byteArrayOf(1, 1) + le16(2024) + byteArrayOf(1, 2, 3, 4, 5) + le16(512) +
            ByteArray(4) + byteArrayOf(sn.length.toByte()) + sn.toByteArray()

    companion object {
        /** BP2: config (0x00, kept as set config (0x02) sets it), running state (0x06), real-time state + wave (0x08). With [measure] the cuff
         *  measures once, one step per real-time request: ready (state 3), inflating (state 4, pressure wave 0),
         *  then the result (state 5, wave 1), stored as a BP file named by its measure time. With [kt] on the characteristics
         *  the bp module's own BLE service (KtBleService, the old shell's BP scan) uses. */
        @JvmStatic
        fun bp2(name: String = "BP2 0001", address: String = "C0:00:00:00:00:19", sys: Int = 121, dia: Int = 79, pr: Int = 66,
                measure: Boolean = false, kt: Boolean = false): LpV2Device {
            val state = byteArrayOf(5, 0, 0, 85) + le16(3900) + byteArrayOf(0, 0)
            // bp result: is deflating, pressure, sys, dia, mean, pr, result
            val result = byteArrayOf(0) + le16(0) + le16(sys) + le16(dia) + le16((sys + 2 * dia) / 3) + le16(pr) + byteArrayOf(0)
            val wave = byteArrayOf(2) + result.copyOf(20) + le16(0)
            // config: prev / last calibration zero, calibration slope (4 each), slope pressure (2), calibration ticks,
            // sleep ticks (4 each), target pressure (2), switches (beep on), averaging mode, volume, language
            var config = le32(0) + le32(0) + le32(0x00010203) + le16(0) + le32(0) + le32(0) + le16(180) + byteArrayOf(1, 0, 3, 0)
            val files = if (measure) mutableMapOf<String, ByteArray>() else mutableMapOf("20240102030405.bp" to byteArrayOf(1, 1) + ByteArray(38) { it.toByte() })
            var step = 0
            // one cuff sample with each measuring frame: the bp module's parser (KtBleRtData) reads the wave only when samples follow
            val sample = le16(1) + le16(0)
            val measuring = { _: ByteArray ->
                step++
                val at = { status: Int -> byteArrayOf(status.toByte(), 0, 0, 85) + le16(3900) + byteArrayOf(0, 0) }
                when {
                    step <= 2 -> at(3) + ByteArray(23)
                    step <= 5 -> at(4) + byteArrayOf(0) + (byteArrayOf(0) + le16(sys * (step - 2) / 3 * 100) + byteArrayOf(1) + le16(pr)).copyOf(20) + sample
                    else -> {
                        if (step == 6) {
                            val now = java.util.Date()
                            // file: version, type 1 (BP), measure time (s), 4 reserved, status, sys, dia, mean, pr, mode
                            files[java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(now)] =
                                byteArrayOf(1, 1) + le32((now.time / 1000).toInt()) + ByteArray(4) + byteArrayOf(0) + result.copyOfRange(3, 11) + byteArrayOf(0)
                        }
                        at(5) + byteArrayOf(1) + result.copyOf(20) + sample
                    }
                }
            }
            return LpV2Device(name, address, mapOf(
                0x00 to { _ -> config },
                // set config keeps what was set: one byte is the switches byte (bit 0 beep / heart sound), else a whole config
                0x02 to { data -> config = if (data.size == 1) config.copyOf().also { it[24] = data[0] } else data.copyOf(); ByteArray(0) },
                0x06 to { _ -> state },
                0x08 to (if (measure) measuring else { _: ByteArray -> state + wave }),
                0x09 to { _ -> ByteArray(0) }
            ), files, writeUuid = if (kt) KT_WRITE else UART_WRITE, notifyUuid = if (kt) KT_NOTIFY else UART_NOTIFY)
        }

        /** The write and notify characteristics the bp / bpw modules' own BLE service (KtBleService) uses for the BP2 family. */
        private val KT_WRITE: UUID = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
        private val KT_NOTIFY: UUID = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")

        /** BP2 Wi-Fi (model 32, "BP2W …"), as the bpw module reaches it: BP2 config (0x00) and set config (0x02: switch,
         *  averaging mode, target pressure), Wi-Fi config (0x13: joined [ssid], server reached), running state (0x06) and
         *  real-time state + result with a few cuff samples (0x08); one BP file of [sys]/[dia]/[pr] stored. */
        @JvmStatic
        fun bp2w(name: String = "BP2W 0001", address: String = "C0:00:00:00:00:32", sn: String = "2301W0001", ssid: String = "home",
                 sys: Int = 121, dia: Int = 79, pr: Int = 66): LpV2Device {
            val state = byteArrayOf(5, 0, 0, 85) + le16(3900) + byteArrayOf(0, 0)
            val result = byteArrayOf(0) + le16(0) + le16(sys) + le16(dia) + le16((sys + 2 * dia) / 3) + le16(pr) + byteArrayOf(0)
            val config = le32(0) + le32(0) + le32(0x00010203) + le16(0) + le32(0) + le32(0) + le16(180) + byteArrayOf(1, 0, 3, 0)
            val str = { s: String -> byteArrayOf(s.length.toByte()) + s.toByteArray() }
            // option; wifi: state 2 (connected), ssid, type, rssi, password, mac, ip type, ip, mask, gateway;
            // server: state 2 (connected), address type, address, port
            val wifi = byteArrayOf(0) + byteArrayOf(2) + str(ssid) + byteArrayOf(3, (-50).toByte()) + str("secret") + ByteArray(6) { it.toByte() } +
                byteArrayOf(0) + str("192.168.1.32") + str("255.255.255.0") + str("192.168.1.1") +
                byteArrayOf(2, 0) + str("127.0.0.1") + le16(7200)
            val time = (System.currentTimeMillis() / 1000).toInt()
            return LpV2Device(name, address, mapOf(
                0x00 to { _ -> config },
                0x02 to { data -> data.copyOf(4).let { config[24] = it[0]; config[25] = it[1]; config[22] = it[2]; config[23] = it[3] }; ByteArray(0) },
                0x13 to { _ -> wifi },
                0x06 to { _ -> state },
                0x08 to { _ -> state + byteArrayOf(1) + result.copyOf(20) + le16(10) + ByteArray(20) { (it * 7).toByte() } }
            ), mapOf(java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(java.util.Date(time * 1000L)) to
                byteArrayOf(1, 1) + le32(time) + ByteArray(4) + byteArrayOf(0) + result.copyOfRange(3, 11) + byteArrayOf(0)),
                sn = sn, writeUuid = KT_WRITE, notifyUuid = KT_NOTIFY)
        }

        /** ER1 / ER2: config (0x00: an ER1 "ER1…" its switches and heart-rate thresholds, an ER2 (DuoEK …) its heart-rate
         *  switch, vector, motion count and window (2)), set config (0x04), real-time param + wave (0x03). */
        @JvmStatic
        fun er(name: String, address: String, hr: Int = 72,
               config: ByteArray = if (name.startsWith("ER1")) byteArrayOf(1, 120, 130.toByte(), 50) else byteArrayOf(1, 1, 1, 2, 0)): LpV2Device {
            val param = le16(hr) + byteArrayOf(0, 90) + le32(300) + byteArrayOf(2) + ByteArray(11)
            val samples = 25
            val wave = le16(samples) + ByteArray(samples * 2) { if (it % 2 == 0) (it * 3).toByte() else 0.toByte() }
            return LpV2Device(name, address, mapOf(
                0x00 to { _ -> config },
                0x04 to { _ -> ByteArray(0) },
                0x03 to { _ -> param + wave }
            ), mapOf("R20240102030405" to ByteArray(450) { (it % 7).toByte() }, "a20240102030405" to ByteArray(40)))
        }

        /** Oxy II ring (O2Ring S, Checkme O2 Ultra): config (0x00: SpO2 switch and low, HR switch, low and high, motor, buzzer,
         *  display and brightness mode, storage interval (2)); no files stored. */
        @JvmStatic
        fun oxyII(name: String = "O2Ring S 0001", address: String = "C0:00:00:00:01:24"): LpV2Device =
            LpV2Device(name, address, mapOf(0x00 to { _ -> byteArrayOf(3, 90, 3, 50, 120, 60, 40, 0, 1) + le16(4) }), emptyMap(), sn = "2301S0001")

        /** VBeat (the ER1 sold as "VBeat …"), as the duoek / vbeat modules' own BLE service reaches it (the characteristics
         *  KtBleService uses too): vibration config (0x00: switch, low and high heart-rate target), set config (0x04) keeps
         *  what was set, real-time param + wave (0x03); no files stored. */
        @JvmStatic
        fun vbeat(name: String = "VBeat 0001", address: String = "C0:00:00:00:00:17", hr: Int = 72,
                  config: ByteArray = byteArrayOf(0, 120, 170.toByte())): LpV2Device {
            var kept = config.copyOf()
            val param = le16(hr) + byteArrayOf(0, 90) + le32(300) + byteArrayOf(2) + ByteArray(11)
            val wave = le16(25) + ByteArray(50) { if (it % 2 == 0) (it * 3).toByte() else 0.toByte() }
            val answers = mapOf<Int, (ByteArray) -> ByteArray>(0x00 to { _ -> kept }, 0x03 to { _ -> param + wave },
                0x04 to { data -> kept = data.copyOf(); ByteArray(0) })
            return LpV2Device(name, address, answers, emptyMap(), sn = "2301V0001", writeUuid = KT_WRITE, notifyUuid = KT_NOTIFY)
        }

        /** ER3 (also the PC-300's TH3 ECG, model 95): config (0x09: euro standard, logo, flash LUT (2)), set config (0x0A),
         *  real-time param + wave (0x06), stop ECG (0x07). */
        @JvmStatic
        fun er3(name: String = "M12 0001", address: String = "C0:00:00:00:01:52", hr: Int = 64): LpV2Device {
            val param = le16(hr) + byteArrayOf(0, 77) + le32(60) + byteArrayOf(1, 0, 1) + le16(0) + le16(0) + ByteArray(5)
            val wave = le16(16) + ByteArray(16) { it.toByte() }
            return LpV2Device(name, address, mapOf(
                0x09 to { _ -> byteArrayOf(0, 1, 0, 0) },
                0x0A to { _ -> ByteArray(0) },
                0x06 to { _ -> param + wave },
                0x07 to { _ -> ByteArray(0) }
            ), mapOf("W20240102030405" to ByteArray(64)))
        }
    }
}
