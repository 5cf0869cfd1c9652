/*
 * Defines the ventilator parameters as one sealed hierarchy. Each Setting pairs a data key with a
 * string resource and a display unit. The parent class carries a mutable value that starts at 0
 * and is filled in later.
 */
package com.evvelor.baselib.data.ventilator

import androidx.annotation.StringRes
import com.evvelor.common.R

sealed class VentilationProperty(
    open val key: String,
    @StringRes open val displayName: Int,
    var value: Any = 0,
) {

    /**
     * Each entry is a single shared instance, so a value written through any reference is seen by
     * every other holder of that instance.
     */
    companion object {
        // vp: Ventilator Parameter
        // VentilatorSettingParam
        val Mode = Setting("ventilation_mode", R.string.ventilator_mode, "")
        val Pressure = Setting("cpap_pressure", R.string.vp_pressure, "cmH2O")
        val PressureMax = Setting("apap_pressure_max", R.string.vp_pressure_max, "cmH2O")
        val PressureMin = Setting("apap_pressure_min", R.string.vp_pressure_min, "cmH2O")
        val IPAP = Setting("ipap", R.string.vp_ipap, "cmH2O")
        val EPAP = Setting("epap", R.string.vp_epap, "cmH2O")
        val InspiratoryTime = Setting("inspiratory_time", R.string.vp_tinsp, "s")
        val RespiratoryFrequency = Setting("respiratory_frequency", R.string.vp_rr, "bpm")
        val RiseTime = Setting("rise_time", R.string.vp_rise_time, "ms")
        val ITrigger = Setting("i_trigger", R.string.vp_i_trigger, "")
        val ETrigger = Setting("e_trigger", R.string.vp_e_trigger, "")
        val ItimeMax = Setting("inspiratory_time_max", R.string.vp_inspiratory_time_max, "s")
        val ItimeMin = Setting("inspiratory_time_min", R.string.vp_inspiratory_time_min, "s")
    }

    /**
     * As a data class, its equals and hashCode use key, displayName and displayUnit only. The
     * value lives in the parent, so two settings with different values still compare equal.
     */
    data class Setting(
        override val key: String,
        @StringRes override var displayName: Int,
        val displayUnit: String,
    ) : VentilationProperty(key, displayName)

}
