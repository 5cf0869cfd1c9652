/*
 * Wraps a scanned BluetoothDevice with its model number, name and signal strength, and maps
 * between model numbers and advertised names through one fixed table. getDeviceModel picks the
 * model whose table name is the longest valid start of the advertised name; getDeviceName looks up
 * a model by its number.
 */
package com.welsanex.blepro.objs

import android.bluetooth.BluetoothDevice

/** A device seen by the scan. */
class Bluetooth(
    var model: Int,
    var name: String,
    var device: BluetoothDevice,
    var rssi: Int
) {
    /**
     * Read from the device on each access; BluetoothController uses it as the key that keeps one
     * entry per device.
     */
    val macAddr: String
        get() = device.address

    override fun toString(): String = "Bluetooth(model=$model, name=$name, macAddr=$macAddr, rssi=$rssi)"

    companion object {
        /**
         * Advertised name (its start) of each model the SDK knows. The rest of an advertised name
         * is the serial, e.g. "O2Ring 1234".
         */
        private val MODEL_NAMES = linkedMapOf(
            1 to "Checkme O2", 2 to "SnoreO2", 3 to "SleepO2", 4 to "O2Ring", 5 to "WearO2", 6 to "SleepU",
            7 to "ER1", 8 to "DuoEK", 9 to "Ixnedex EX", 10 to "Oxylink", 11 to "KidsO2", 12 to "Babytone",
            13 to "BabyO2", 14 to "OxySmart", 15 to "FS20F", 16 to "VBeat", 17 to "Spot-Check Monitor",
            18 to "Infrared Thermometer", 19 to "BP2", 20 to "Oxyfit", 22 to "Checkme Pod", 23 to "BP2A",
            25 to "Checkme O2 Max", 26 to "B02T", 27 to "M1", 29 to "BabyO2 S2", 30 to "PC-60FW",
            32 to "BP2W", 33 to "ER2", 35 to "POD-2W", 36 to "PC-60NW-1", 37 to "POD_1W", 38 to "PC-60B",
            41 to "AP-20", 42 to "PC-66B", 43 to "PC-80B", 51 to "SP-20", 52 to "BP2 WiFi", 54 to "PC-68B",
            55 to "PC_300SNT", 56 to "Checkme Lite", 57 to "PF-10", 58 to "PF-20", 60 to "PC-60NW", 63 to "OxyRing",
            64 to "Sleep Sock", 65 to "Baby Sleep Monitor S2", 69 to "OxyU", 70 to "S5W", 78 to "LPM311",
            79 to "PoctorM3102", 80 to "S6W", 82 to "Bioland-BGM", 81 to "S7W", 83 to "S7BW", 84 to "S6W1", 91 to "Checkme Pro",
            95 to "TH3", 104 to "PC200", 124 to "O2Ring S", 127 to "ER1S", 130 to "SI_PO2", 131 to "BP3-C1",
            132 to "BP3-C2", 133 to "SA-10", 134 to "PF-10BW", 136 to "BP3F", 139 to "PO6B", 145 to "ER1-S",
            147 to "ER1-LW", 148 to "ER1-LB", 149 to "ER2-S", 151 to "Lepod Pro", 152 to "M12", 165 to "CMTouch",
            167 to "BP3-B", 175 to "Checkme O2 Ultra", 181 to "PF-10AW", 185 to "BabySleep Clip",
            188 to "BP2A Nexus", 189 to "BP4 Flex", 190 to "KS-60FW", 192 to "Aura_BP2", 195 to "BP3",
            196 to "HDM3D", 199 to "Sleep Sock Pro", 206 to "A606", 207 to "Checkme EX", 209 to "T31",
            // scales, connected by their vendors' SDKs
            24 to "Body Fat", 40 to "Lescale F5", 47 to "Lescale F4", 53 to "Lescale P1", 106 to "Lescale S5",
            121 to "Lescale P3", 129 to "Lescale F4 Pro", 166 to "Lescale F3"
        )

        /** Model whose name is the longest start of the advertised name; 0 when none is. */
        @JvmStatic
        fun getDeviceModel(deviceName: String?): Int {
            // Null and empty names match nothing and give 0, the same as an unknown name.
            if (deviceName.isNullOrEmpty()) return 0
            var best = 0
            var bestLen = 0
            // A table name counts only when the advertised name starts with it (case-sensitive)
            // and the next character, if any, is not a letter, so a digit, blank or dash ends a
            // name. With entries X1 and X1A, "X1A 77" rejects X1 because 'A' follows it and takes
            // X1A, while "X1-5" takes X1. A longer match replaces a shorter one whatever the table
            // order; on equal length the first one found stays.
            MODEL_NAMES.forEach { (model, name) ->
                if (name.length > bestLen && deviceName.startsWith(name)
                    && (deviceName.length == name.length || !deviceName[name.length].isLetter())
                ) {
                    best = model
                    bestLen = name.length
                }
            }
            // best stays 0 when no entry passed, and 0 is not a model in the table.
            return best
        }

        /** Advertised name of the model, "" when unknown. */
        @JvmStatic
        fun getDeviceName(model: Int): String = MODEL_NAMES[model] ?: ""
    }
}
