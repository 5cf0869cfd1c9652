package com.welsanex.blepro.ble.data

/**
 * An ER2 diagnosis word, kept as its four bytes (0..255, low first). 0 is regular; bit 0 fast
 * hr, bit 1 slow hr, bit 2 irregular, bit 3 moving, bit 4 shorter than 30 s; 0xFFFFFFFF means
 * poor signal.
 */
class Er2EcgDiagnosis(val bytes: IntArray) {
    private val value: Int = bytes.getOrElse(0) { 0 } or (bytes.getOrElse(1) { 0 } shl 8) or
        (bytes.getOrElse(2) { 0 } shl 16) or (bytes.getOrElse(3) { 0 } shl 24)
    val isRegular: Boolean = value == 0
    val isPoorSignal: Boolean = value == -1
    val isFastHr: Boolean = !isPoorSignal && value and 0x01 != 0
    val isSlowHr: Boolean = !isPoorSignal && value and 0x02 != 0
    val isIrregular: Boolean = !isPoorSignal && value and 0x04 != 0
    val isMoving: Boolean = !isPoorSignal && value and 0x08 != 0
    val isLessThan30s: Boolean = !isPoorSignal && value and 0x10 != 0

    override fun toString(): String = "Er2EcgDiagnosis($value)"
}
