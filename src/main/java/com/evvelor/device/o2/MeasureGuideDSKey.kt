/*
 * Lists the keys for measure-guide videos by device. Some key strings begin in upper case.
 */
package com.evvelor.device.o2

enum class MeasureGuideDSKey(val key: String) {
    BBSM_MEASURE_GUIDE_VIDEO("bbsm_measure_guide_video"),
    BBO2_MEASURE_GUIDE_VIDEO("bbO2_measure_guide_video"),
    P1_MEASURE_GUIDE_VIDEO("P1_measure_guide_video"),
    P3_MEASURE_GUIDE_VIDEO("P3_measure_guide_video"),
}
