/*
 * Holds a shared mutable flag and the string keys that name the steps and the error of a
 * measurement run.
 */
package com.evvelor.measure.bodyfat

object Constant {
    /**
     * Starts as true and can be changed by any caller, since it lives in a singleton.
     */
    var isTestFinished:Boolean = true
    const val STEP_MEASURE_ADC_START = "StepMeasureAdcStart"
    const val STEP_MEASURE_ADC_OVER = "StepMeasureAdcResult"
    const val STEP_MEASURE_HR_START = "StepMeasureHrStart"
    const val STEP_MEASURE_HR_RESULT = "StepMeasureHrResult"
    const val STEP_MEASURE_CENTER_DATA = "StepMeasureCenterData"
    const val MEASURE_ERROR = "measureError"
    const val STEP_MEASURE_OVER = "StepMeasureOver"
}
