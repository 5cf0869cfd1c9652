/*
 * Names the key string for each device's measure-guide video; the letter case inside each string
 * matters.
 */
package com.evvelor.device.sp

enum class MeasureGuideDSKey(val key: String) {
    BBSM_MEASURE_GUIDE_VIDEO("bbsm_measure_guide_video"),
    BBO2_MEASURE_GUIDE_VIDEO("bbO2_measure_guide_video"),
    BBSM3_MEASURE_GUIDE_VIDEO("bbsm3_measure_guide_video"),
    P1_MEASURE_GUIDE_VIDEO("P1_measure_guide_video"),
    P3_MEASURE_GUIDE_VIDEO("P3_measure_guide_video"),
}
