/*
 * Decodes oximeter replies. OxyInfo reads the JSON text carrying device information and settings,
 * RtParam and RtWave read fixed byte layouts of real-time data, and OxyFile pairs a file name with
 * its raw bytes. Every value is taken in the constructor.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8
import org.json.JSONObject

/**
 * O2 ring / wrist oximeter replies (the O2 frame protocol of OxyBleInterface). Device
 * information and settings come as one JSON text; real-time data as fixed byte layouts.
 */
class OxyBleResponse {

    /** Device information and settings (JSON). */
    class OxyInfo(val bytes: ByteArray) {
        /**
         * These defaults remain when the text is not a JSON object, since runCatching swallows the
         * parse error. A missing key gives "" from optString and 0 from optInt, and optInt also
         * gives 0 for a non-numeric value.
         */
        var region: String = ""
        var model: String = ""
        var hwVersion: String = ""
        var swVersion: String = ""
        var btlVersion: String = ""
        var pedTar: Int = 0
        var sn: String = ""
        var branchCode: String = ""
        var curTime: String = ""
        var batteryState: Int = 0
        var batteryValue: String = ""
        var oxiThr: Int = 0
        var motor: Int = 0
        var mode: Int = 0
        var fileVer: String = ""
        var spcpVer: String = ""
        var curState: Int = 0
        var fileList: String = ""
        var lightingMode: Int = 0
        var lightStr: Int = 0
        var buzzer: Int = 0
        var mtSwitch: Int = 0
        var mtThr: Int = 0
        var ivSwitch: Int = 0
        var ivThr: Int = 0
        var hrSwitch: Int = 0
        var hrLowThr: Int = 0
        var hrHighThr: Int = 0
        var oxiSwitch: Int = 0
        var spo2Switch: Int = 0

        init {
            runCatching {
                // Spaces, control characters and NULs are cut from both ends first.
                val j = JSONObject(String(bytes).trim { it <= ' ' || it == '\u0000' })
                region = j.optString("Region")
                model = j.optString("Model")
                hwVersion = j.optString("HardwareVer")
                swVersion = j.optString("SoftwareVer")
                btlVersion = j.optString("BootloaderVer")
                pedTar = j.optInt("CurPedtar")
                sn = j.optString("SN")
                branchCode = j.optString("BranchCode")
                curTime = j.optString("CurTIME")
                batteryState = j.optInt("CurBatState")
                // A value of "85%" is stored as "85".
                batteryValue = j.optString("CurBAT").removeSuffix("%")
                oxiThr = j.optInt("CurOxiThr")
                motor = j.optInt("CurMotor")
                mode = j.optInt("CurMode")
                fileVer = j.optString("FileVer")
                spcpVer = j.optString("SPCPVer")
                curState = j.optInt("CurState")
                // The list is kept as the raw string, not split.
                fileList = j.optString("FileList")
                lightingMode = j.optInt("LightingMode")
                lightStr = j.optInt("LightStrength")
                buzzer = j.optInt("CurBuzzer")
                mtSwitch = j.optInt("MtSW")
                mtThr = j.optInt("MtThr")
                ivSwitch = j.optInt("IvSW")
                ivThr = j.optInt("IvThr")
                hrSwitch = j.optInt("HRSwitch")
                hrLowThr = j.optInt("HRLowThr")
                hrHighThr = j.optInt("HRHighThr")
                oxiSwitch = j.optInt("OxiSwitch")
                spo2Switch = j.optInt("SpO2SW")
            }
        }

        override fun toString(): String = "OxyInfo(model=$model, sn=$sn, sw=$swVersion, files=$fileList)"
    }

    /**
     * Real-time parameters: spo2, pr (2), steps (4), battery, battery state, vector, pi (x10),
     * lead state, count down, then the invalid/spo2/hr/vector reminder states.
     */
    class RtParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        /**
         * The value at offset 3 forms the low 16 bits and the one at offset 5 the high bits, so 16
         * and 1 give 16 + 65536 = 65552.
         */
        val steps: Int = bytes.u16(3) or (bytes.u16(5) shl 16)
        val battery: Int = bytes.u8(7)
        val batteryState: Int = bytes.u8(8)
        val vector: Int = bytes.u8(9)
        /**
         * The byte is kept raw, in tenths; it is not divided by 10 here.
         */
        val pi: Int = bytes.u8(10)
        val state: Int = bytes.u8(11)
        val countDown: Int = bytes.u8(12)
        val invalidIvState: Int = bytes.u8(13)
        val spo2IvState: Int = bytes.u8(14)
        val hrIvState: Int = bytes.u8(15)
        val vectorIvState: Int = bytes.u8(16)
    }

    /**
     * Real-time wave: spo2, pr (2), battery, battery state, pi, lead state, 3 reserved bytes,
     * the wave length (2), then that many wave bytes from offset 12.
     */
    class RtWave(val bytes: ByteArray) {
        /**
         * Offsets 7 to 9 are not read.
         */
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val battery: Int = bytes.u8(3)
        val batteryState: Int = bytes.u8(4)
        val pi: Int = bytes.u8(5)
        val state: Int = bytes.u8(6)
        /**
         * The stated length is capped by the bytes present after offset 12, so a stated 125 in a
         * 100-byte array gives 88 samples.
         */
        val len: Int = minOf(bytes.u16(10), (bytes.size - 12).coerceAtLeast(0))
        /**
         * Each wave byte becomes one unsigned sample.
         */
        val wFs: IntArray = IntArray(len) { bytes.u8(12 + it) }
    }

    /** A file read from the device by name. */
    class OxyFile(val fileName: String, val fileContent: ByteArray) {
        /**
         * Prints only the content size, not the bytes.
         */
        override fun toString(): String = "OxyFile(fileName=$fileName, size=${fileContent.size})"
    }
}
