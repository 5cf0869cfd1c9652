package com.welsanex.blepro.ble.data

/**
 * The Checkme ECG result byte as flags: 0 means regular; bit 0 high hr, 1 low hr, 2 irregular,
 * 3 premature beat, 4 high QRS, 5 high ST, 6 low ST, 7 poor signal.
 */
class CheckmeEcgDiagnosis(val result: Int) {
    val isRegular: Boolean = result == 0
    val isHighHr: Boolean = bit(0)
    val isLowHr: Boolean = bit(1)
    val isIrregular: Boolean = bit(2)
    val isPrematureBeat: Boolean = bit(3)
    val isHighQrs: Boolean = bit(4)
    val isHighSt: Boolean = bit(5)
    val isLowSt: Boolean = bit(6)
    val isPoorSignal: Boolean = bit(7) || result == 0xFF

    private fun bit(n: Int) = result != 0xFF && (result shr n) and 1 == 1
}
