/*
 * Maps integer ECG event codes to a color resource and a label string resource through two
 * parallel when-tables, so one code yields a matching color and label.
 */
package com.evvelor.jalrelia.health.activity

import com.evvelor.baselib.R

/**
 * Returns a color resource ID, not a resolved color. Codes 10009 and 11011 share one color, and
 * 11000–11003 reuse the colors of 10000–10003. Any unlisted code, such as 99999, falls back to the
 * same color as 10000.
 */
fun Int.getColor(): Int = when (this) {
    10000 -> R.color.color_54c1ff
    10001 -> R.color.color_ec6890
    10002 -> R.color.color_b523fa
    10003 -> R.color.color_3ABAA4

    10009 -> R.color.color_ff8c39 //VENT_TACHY
    11101 -> R.color.color_ff2727 //AF
    13002 -> R.color.color_fbce69 //RR_INTERVAL
    14010 -> R.color.color_ac31f5 //ST_SEGMENT

    11011 -> R.color.color_ff8c39 //SV_TACHY
    11100 -> R.color.r_dark_red_bp //ATRIAL_FLUTTER

    11000 -> R.color.color_54c1ff
    11001 -> R.color.color_ec6890
    11002 -> R.color.color_b523fa
    11003 -> R.color.color_3ABAA4
    else -> R.color.color_54c1ff
}

/**
 * Returns a string resource ID. An unlisted code gets the label of 10000, so an unknown code shows
 * as premature ventricular contraction.
 */
fun Int.getString(): Int = when (this) {
    10000 -> com.evvelor.common.R.string.premature_ventricular_contraction
    10001 -> com.evvelor.common.R.string.couplet_of_pvc
    10002 -> com.evvelor.common.R.string.pvc_bigeminy
    10003 -> com.evvelor.common.R.string.pvc_trigeminy

    10009 -> com.evvelor.common.R.string.ventricular_tachycardia
    11101 -> com.evvelor.common.R.string.atrial_fibrillation
    13002 -> com.evvelor.common.R.string.long_rr_interval
    14010 -> com.evvelor.common.R.string.st_changes

    11011 -> com.evvelor.common.R.string.supraventricular_tachycardia
    11100 -> com.evvelor.common.R.string.atrial_flutter

    11000 -> com.evvelor.common.R.string.premature_supraventricular_contraction
    11001 -> com.evvelor.common.R.string.couplet_of_pac
    11002 -> com.evvelor.common.R.string.pac_bigeminy
    11003 -> com.evvelor.common.R.string.pac_trigeminy

    else -> com.evvelor.common.R.string.premature_ventricular_contraction
}
