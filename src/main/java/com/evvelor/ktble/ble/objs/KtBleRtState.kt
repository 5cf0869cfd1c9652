/*
 * Parses a real-time state reply into a status code, a battery block and two averaged-BP counters,
 * and renders them as multi-line text.
 */
package com.evvelor.ktble.ble.objs

/**
 * Real-time state: status (1 byte, see the STATUS_ codes), battery (4 bytes, as KtBleBattery),
 * then the averaged-BP measurement count and wait tick (1 byte each).
 */
class KtBleRtState(bytes: ByteArray) {
    /**
     * The reply must hold at least 5 bytes, or bytes[0] or copyOfRange(1, 5) throws. The status
     * byte is not masked, so a byte of 0x80 or more gives a negative value, e.g. 0xFF gives -1.
     */
    var status: Int = bytes[0].toInt()
    var battery: KtBleBattery = KtBleBattery(bytes.copyOfRange(1, 5))
    /**
     * Bytes 5 and 6 are optional. A shorter reply leaves both counts at 0, and when present each
     * is masked to 0..255.
     */
    var avgBpCount: Int = if (bytes.size > 5) bytes[5].toInt() and 0xFF else 0
    var avgBpTimeCount: Int = if (bytes.size > 6) bytes[6].toInt() and 0xFF else 0

    override fun toString(): String {
        // A status code with no matching constant prints as "Unknown" followed by the number.
        return """
            status: ${
            when (status) {
                STATUS_SLEEP -> "Sleep"
                STATUS_HISTORY -> "History"
                STATUS_CHARGING -> "Charging"
                STATUS_READY -> "Ready"
                STATUS_BP_ING -> "BP measuring"
                STATUS_BP_END -> "BP end"
                STATUS_ECG_ING -> "ECG measuring"
                STATUS_ECG_END -> "ECG end"
                STATUS_AVG_BP_ING -> "Average BP measuring"
                STATUS_AVG_BP_WAIT -> "Average BP waiting"
                STATUS_AVG_BP_END -> "Average BP end"
                else -> "Unknown $status"
            }
        }
            battery: $battery
            avgBpCount: $avgBpCount
            avgBpTimeCount: $avgBpTimeCount
        """
    }
}
