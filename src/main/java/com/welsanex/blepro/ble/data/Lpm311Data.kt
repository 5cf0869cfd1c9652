package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8
import java.util.Locale

/**
 * LPM311 lipid result: year (from 2000), month, day, hour, minute, second, unit (0 mmol/L,
 * 1 mg/dL), then chol, hdl, trig, ldl (2 bytes each, x100 in mmol/L or x1 in mg/dL).
 * chol/hdl is computed.
 */
class Lpm311Data(val bytes: ByteArray) {
    val year: Int = 2000 + bytes.u8(0)
    val month: Int = bytes.u8(1)
    val day: Int = bytes.u8(2)
    val hour: Int = bytes.u8(3)
    val minute: Int = bytes.u8(4)
    val second: Int = bytes.u8(5)
    val unit: Int = bytes.u8(6)
    private val scale: Double = if (unit == UNIT_MMOL) 100.0 else 1.0
    val chol: Double = bytes.u16(7) / scale
    val hdl: Double = bytes.u16(9) / scale
    val trig: Double = bytes.u16(11) / scale
    val ldl: Double = bytes.u16(13) / scale
    val cholDivHdl: Double = if (hdl == 0.0) 0.0 else Math.round(chol / hdl * 100) / 100.0
    val hdlStr: String get() = getDataStr(unit, TYPE_HDL, hdl)

    override fun toString(): String =
        "Lpm311Data($year-$month-$day $hour:$minute:$second, unit=$unit, chol=$chol, hdl=$hdl, trig=$trig, ldl=$ldl)"

    companion object {
        private const val UNIT_MMOL = 0
        private const val TYPE_HDL = 1
        private const val TYPE_CHOL_HDL = 4

        /** The value as text: two decimals for mmol/L and for the ratio, whole numbers for mg/dL. */
        @JvmStatic
        fun getDataStr(unit: Int, dataType: Int, data: Double): String =
            if (unit == UNIT_MMOL || dataType == TYPE_CHOL_HDL) String.format(Locale.ENGLISH, "%.2f", data)
            else Math.round(data).toString()
    }
}
