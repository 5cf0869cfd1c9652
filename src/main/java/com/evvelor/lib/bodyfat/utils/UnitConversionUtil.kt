package com.evvelor.lib.bodyfat.utils

import android.content.Context
import android.widget.TextView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.R
import com.vtrump.vtble.VTComUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class UnitConversionUtil {
    constructor(){ }
    companion object {
        fun weightConversion(value: Double, view: TextView, context: Context) {
            // Preference value 1 shows kilograms; any other value shows pounds.
            if (1 == BasePrefUtils.readIntPreferences(context, "CURRENT_BF_WEIGHT_UNIT")) {
                view.text =  value.toString() + " " + context.getString(R.string.bf_unit_weight_kg)
            } else {
                view.text = kgToLb(value) + " " + context.getString(R.string.bf_unit_weight_lb)
            }
        }

        // 1lb = 0.453592kg
        // kg to lb
        fun kgToLb(kg: Double): String {
            // Locale.US keeps Latin digits, so callers can parse the text back.
            var numberFormat = NumberFormat.getNumberInstance(Locale.US)
            numberFormat.maximumFractionDigits = 2
            var result = numberFormat.format(VTComUtils.kg2Lbs(kg))
            // Grouping commas become dots, e.g. grouped 1,234.5 becomes 1.234.5.
            if (result.contains(",")) {
                result = result.replace(",", ".")
            }
            return result
        }

        // 1inch = 2.54cm
        // cm to inch
        fun cmToInch(cm: Double): String {
            // Rounds to whole inches before formatting, so the result always ends in .0, e.g. 170
            // cm gives 67.0.
            return DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).format((cm / 2.54).roundToInt())
        }

        // inch to cm
        fun inchToCm(inch: Double): String {
            // e.g. 10 gives 25.4.
            return DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).format((inch * 2.54))
        }

        // 1ft = 12inch
        // inch to ft
        fun inchToFt(inch: Int): Int{
            // Integer division drops the remainder: 70 inches gives 5.
            return inch / 12
        }

        // ft to inch
        fun ftToInch(ft: Int): Int{
            return ft * 12
        }
    }
}
