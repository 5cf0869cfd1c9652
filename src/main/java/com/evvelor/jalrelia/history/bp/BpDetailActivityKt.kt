/*
 * Maps a systolic and diastolic reading to a color resource id, using band tables imported from
 * the base library. bpColor tests the bands in order and returns on the first match; type 1 uses
 * the us tables and any other type uses the eu tables. getColorEu picks the systolic band first
 * and then colors by diastolic value against fixed cut points. Neither function keeps state.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.baselib.R
import com.evvelor.baselib.view.euRangeDia
import com.evvelor.baselib.view.euRangeSys
import com.evvelor.baselib.view.usRangeDia
import com.evvelor.baselib.view.usRangeSys

/**
 * Because the checks run in order, a reading that fits two bands gets the earlier band's color. A
 * reading that passes no check gets the last color, pink for us and red for eu.
 */
fun bpColor(type: Int, sys: Int, dia: Int): Int{
    if (type == 1) { //us
        if (sys in usRangeSys[0] && dia in usRangeDia[0]) return  R.color.bp_light_green
        if (sys in usRangeSys[1] && dia in usRangeDia[1]) return  R.color.bp_yellow
        // && binds tighter than ||, so this is two alternatives. One is sys in band 2 with dia at
        // or below band 2's top. The other is sys at or below band 2's top with dia within band
        // 2's bounds.
        if (sys in usRangeSys[2] && dia <= usRangeDia[2].last || sys <= usRangeSys[2].last && (dia <= usRangeDia[2].last && dia >= usRangeDia[2].first)) return  R.color.bp_orange
        return  R.color.bp_pink
    }else{ //eu
        if (sys in euRangeSys[0] && dia in euRangeDia[0]) return  R.color.bp_deep_green
        // This and the eu checks below use one pattern: the reading matches if either value lies
        // in the band while the other stays at or below that band's top.
        if (sys in euRangeSys[1] && dia <= euRangeDia[1].last || sys <= euRangeSys[1].last && dia in euRangeDia[1]) return  R.color.bp_light_green

        if (sys in euRangeSys[2] && dia <= euRangeDia[2].last || sys <= euRangeSys[2].last && dia in euRangeDia[2]) return  R.color.bp_yellow
        if (sys in euRangeSys[3] && dia <= euRangeDia[3].last || sys <= euRangeSys[3].last && dia in euRangeDia[3]) return  R.color.bp_orange
        if (sys in euRangeSys[4] && dia <= euRangeDia[4].last || sys <= euRangeSys[4].last && dia in euRangeDia[4]) return  R.color.bp_pink
        return  R.color.bp_red
    }

}

/**
 * Higher systolic bands start at a higher minimum color. For example, sys in band 2 with dia 85
 * gives yellow, and dia 95 gives orange.
 */
fun getColorEu(sys: Int, dia: Int): Int {
    if (sys in euRangeSys[0] || sys <= euRangeSys[0].last && sys >= euRangeSys[0].first) {
        return when (dia) {
            in 0..59 -> {
                R.color.r_blue_bp
            }
            in 60..79 -> {
                R.color.r_green_bp
            }
            in 80..89 -> {
                R.color.r_yellow_bp
            }
            in 90..99 -> {
                R.color.r_orange_bp
            }
            in 100..109 -> {
                R.color.r_red_bp
            }
            else -> {
                R.color.r_dark_red_bp
            }
        }
    }else if (sys in euRangeSys[1] || sys <= euRangeSys[1].last && sys>= euRangeSys[1].first) {
        return when (dia) {
            in 0..79 -> {
                R.color.r_green_bp
            }
            in 80..89 -> {
                R.color.r_yellow_bp
            }
            in 90..99 -> {
                R.color.r_orange_bp
            }
            in 100..109 -> {
                R.color.r_red_bp
            }
            else -> {
                R.color.r_dark_red_bp
            }
        }
    }else if (sys in euRangeSys[2] || sys <= euRangeSys[2].last && sys>=euRangeSys[2].first) {
        return when (dia) {
            in 0..89 -> {
                R.color.r_yellow_bp
            }
            in 90..99 -> {
                R.color.r_orange_bp
            }
            in 100..109 -> {
                R.color.r_red_bp
            }
            else -> {
                R.color.r_dark_red_bp
            }
        }
    }else if (sys in euRangeSys[3] || sys <= euRangeSys[3].last && sys>= euRangeSys[3].first){
        return when (dia) {
            in 0..99 -> {
                R.color.r_orange_bp
            }
            in 100..109 -> {
                R.color.r_red_bp
            }
            else -> {
                R.color.r_dark_red_bp
            }
        }
    }else if (sys in euRangeSys[4] || sys <= euRangeSys[4].last && sys >=euRangeSys[4].first){
        return when {
            // In this band a dia of 110 or more is dark red.
            dia >= 110 ->{
                R.color.r_dark_red_bp
            }
            else ->{
                // Every dia under 110, including negative values, is red in this band.
                R.color.r_red_bp
            }
        }
    }
    // A sys value in none of the five bands gets dark red whatever its dia.
    return R.color.r_dark_red_bp
}
