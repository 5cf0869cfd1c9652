/*
 * Maps a raw ECG result code to a localized description. The mapping is chosen by the SanR flag
 * first and then by device type. Result codes arrive as strings: some branches match them
 * literally, and others parse them into an Int. Unknown device types give an empty string. A
 * string extension tests for one fixed code.
 */
@file:JvmName("AiReportUtilsKt")

package com.evvelor.baselib.utils

import android.content.Context

import com.welsanex.blepro.ble.data.CheckmeEcgDiagnosis
import com.evvelor.common.R
import com.evvelor.common.util.gson.NumberUtils

fun getEcgResult(context: Context, result: String, deviceType: Int, isSanR: Boolean): String {
    // Branch order matters: isSanR is checked before any device type, so a SanR record uses the
    // _sanr strings whatever its deviceType is.
    return when {
        isSanR -> {
            context.getString(
                when (result) {
                    "-1"      -> R.string.ecg_is_poor_signal_sanr
                    "0"       -> R.string.ecg_is_regular_sanr
                    "1"       -> R.string.ecg_is_fast_hr_sanr
                    "2"       -> R.string.ecg_is_slow_hr_sanr
                    else ->      R.string.ecg_is_irregular_sanr
                }
            )
        }
        deviceType in listOf(1, 2, 3, 4, 33) -> {
            when (result) {
                "-1"      -> context.getString(R.string.ecg_is_poor_signal)
                "0"       -> context.getString(R.string.ecg_is_regular)
                "1"       -> context.getString(R.string.ecg_is_fast_hr)
                "2"       -> context.getString(R.string.ecg_is_slow_hr)
                else      -> context.getString(R.string.ecg_is_irregular)
            }
        }
        deviceType in listOf(53, 68, 75) -> {
            val results = context.resources.getStringArray(R.array.pb_data_result_array)
            // Non-numeric input becomes 0, negatives are clamped to 0, and an index past the array
            // end also falls back to 0; with a 5-entry array, "7" and "-3" both select results[0].
            var ret: Int = if (NumberUtils.isIntOrLong(result)) {
                result.toInt()
            } else 0
            if (ret < 0) {
                ret = 0
            }
            results[if (ret <= results.size - 1) ret else 0]
        }
        deviceType in listOf(
            87,
            95,
            99,
            105,
            110,
            35,
            36
        ) -> {
            when (result) {
                "-1"      -> context.getString(R.string.ecg_is_poor_signal)
                "0"       -> context.getString(R.string.ecg_is_regular)
                "1"       -> context.getString(R.string.ecg_is_fast_hr)
                "2"       -> context.getString(R.string.ecg_is_slow_hr)
                else      -> context.getString(R.string.ecg_is_irregular)
            }
        }
        deviceType in listOf(
            77,
            78
        ) -> {
            // The parsed code goes to CheckmeEcgDiagnosis. Each flag that is set appends one
            // localized phrase followed by ';', in the fixed order below.
            val ret: Int = if (NumberUtils.isIntOrLong(result)) result.toInt() else 0

            val cms = CheckmeEcgDiagnosis(ret)
            var tips = ""
            if (cms.isRegular) {
                tips = "${context.getString(R.string.regular_ecg_rhythm)};"
            }
            if (cms.isLowSt) {
                tips = "$tips${context.getString(R.string.low_st_value)};"
            }
            if (cms.isHighSt) {
                tips = "$tips${context.getString(R.string.high_st_value)};"
            }
            if (cms.isHighQrs) {
                tips = "$tips${context.getString(R.string.high_qrs_value)};"
            }
            if (cms.isIrregular) {
                tips = "$tips${context.getString(R.string.irregular_ecg_rhythm)};"
            }
            if (cms.isLowHr) {
                tips = "$tips${context.getString(R.string.ecg_is_slow_hr)};"
            }
            if (cms.isHighHr) {
                tips = "$tips${context.getString(R.string.ecg_is_fast_hr)};"
            }
            if (cms.isPoorSignal) {
                tips = "$tips${context.getString(R.string.unable_to_analyze)};"
            }
            if (cms.isPrematureBeat) {
                tips = "$tips${context.getString(R.string.suspected_premature_beat)};"
            }
            // Drops the trailing ';' after the last phrase, so two set flags give "A;B".
            tips.substring(0, tips.length - 1)
        }
        else -> {
            ""
        }
    }
}

/**
 * Exact, case-sensitive comparison with one fixed code, with no trimming.
 */
fun String.codeIsSanR(): Boolean{
    return this == "40025101"
}
