package com.evvelor.baselib.view

import com.evvelor.common.R

/**
 * Maps a report event code to the string resource that names it. The match is on the exact string,
 * so a padded or reformatted code will not match any branch.
 */
fun getEventCodeDes(eventCode: String): Int {
    // Any code not listed falls through to R.string.st_changes instead of failing, so a new code
    // shows that text until it gets its own branch. "14001" sits among the 10xxx codes, but order
    // here has no effect because every key is distinct.
    return when (eventCode) {
        "10000" -> R.string.premature_ventricular_contraction
        "10001" -> R.string.couplet_of_pvc
        "10002" -> R.string.pvc_bigeminy
        "10003" -> R.string.pvc_trigeminy
        "10004" -> R.string.ventricular_escape_beat
        "10005" -> R.string.ventricular_escape_rhythm
        "10006" -> R.string.accelerated_idioventricular_rhythm
        "10007" -> R.string.longest_ventricular_tachycardia
        "10008" -> R.string.fastest_ventricular_tachycardia
        "10009" -> R.string.ventricular_tachycardia
        "14001" -> R.string.st_t_change
        "10010" -> R.string.fastest_and_longest_ventricular_tachycardia
        "10011" -> R.string.short_burst_of_ventricular_tachycardia

        "11000" -> R.string.premature_supraventricular_contraction
        "11001" -> R.string.couplet_of_pac
        "11002" -> R.string.pac_bigeminy
        "11003" -> R.string.pac_trigeminy
        "11004" -> R.string.atrial_escape_beat
        "11005" -> R.string.atrial_escape_rhythm
        "11006" -> R.string.junctional_escape_beat
        "11007" -> R.string.junctional_escape_rhythm
        "11008" -> R.string.accelerated_atrial_tachycardia
        "11009" -> R.string.fastest_supraventricular_tachycardia
        "11010" -> R.string.longest_supraventricular_tachycardia
        "11011" -> R.string.supraventricular_tachycardia
        "11012" -> R.string.fastest_and_longest_supraventricular_tachycardia
        "11013" -> R.string.short_burst_of_supraventricular_tachycardia

        "11015" -> R.string.complete_left_bundle_branch_block
        "11016" -> R.string.complete_right_bundle_branch_block
        "11100" -> R.string.atrial_flutter
        "11101" -> R.string.atrial_fibrillation
        "11102" -> R.string.af_beat_and_complete_right_bundle_branch_block
        "11104" -> R.string.ventricular_flutter
        "11105" -> R.string.ventricular_fibrillation
        "12000" -> R.string.non_paroxysmal_supraventricular_tachycardia

        "12001" -> R.string.degree_sinoatrial_block_mobitz_i_wenckebach
        "12002" -> R.string.degree_atrioventricular_block_mobitz_i_wenckebach
        "12003" -> R.string.degree_atrioventricular_block_mobitz_ii
        "12004" -> R.string.high_atrioventricular_block
        "12005" -> R.string.atrioventricular_block
        "12006" -> R.string.degree_atrioventricular_block
        "12007" -> R.string.complete_atrioventricular_block
        "12008" -> R.string.wpw_syndrome
        "13000" -> R.string.overall_max_heart_rate
        "13001" -> R.string.overall_min_heart_rate
        "13002" -> R.string.long_rr_interval
        "13003" -> R.string.asystole
        "13004" -> R.string.sinus_max_heart_rate
        "13005" -> R.string.sinus_min_heart_rate

        "13101" -> R.string.tachycardia
        "13102" -> R.string.bradycardia

        else -> R.string.st_changes
    }
}
