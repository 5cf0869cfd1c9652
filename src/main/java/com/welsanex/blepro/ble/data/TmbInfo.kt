package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.text

/** BP3-C (TMB) device information: hardware version and firmware version texts (8 bytes each). */
class TmbInfo(val bytes: ByteArray) {
    val hv: String = bytes.text(0, 8)
    val fv: String = bytes.text(8, 8)

    override fun toString(): String = "TmbInfo(hv=$hv, fv=$fv)"
}
