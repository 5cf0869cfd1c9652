package com.evvelor.jalrelia.dashboard.fragment

import com.welsanex.blepro.ble.data.Bp2DataEcgResult

val Bp2DataEcgResult.diagnosisStr: Int
    get() = when (code) {
        0 -> com.evvelor.common.R.string.ecg_is_in_a_common_regular_pattern
        1 -> com.evvelor.common.R.string.ecg_diagnosis_fast_hr
        2 -> com.evvelor.common.R.string.ecg_diagnosis_slow_hr
        -1 -> com.evvelor.common.R.string.ecg_diagnosis_poor_signal
        -2 -> com.evvelor.common.R.string.less_than_30s
        -3 -> com.evvelor.common.R.string.motion_detected_unable_to_analysis
        else -> com.evvelor.common.R.string.ecg_diagnosis_irregular
    }
