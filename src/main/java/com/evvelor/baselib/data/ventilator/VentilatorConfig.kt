/*
 * Turns raw setting data into a VentilatorSetting in two steps. First it finds the setting whose
 * mode matches, then it copies the matching values into that setting's visible properties.
 */
package com.evvelor.baselib.data.ventilator

/**
 * Returns null when no setting's mode equals ventilation_mode; if several match, the first in
 * values() order wins.
 */
fun VentilatorSettingData.toVentilatorSetting(): VentilatorSetting? {
    return VentilatorSetting.values().find {
        it.mode == ventilation_mode
    }
}

fun VentilatorSetting.applySettingData(data: VentilatorSettingData) {
    // Properties are matched by key string. A property with cpap_pressure, for example, takes
    // data.cpap_pressure.
    visibleProperties.forEach {
        it.value = when (it.key) {
            VentilationProperty.Pressure.key -> data.cpap_pressure
            VentilationProperty.PressureMax.key -> data.apap_pressure_max
            VentilationProperty.PressureMin.key -> data.apap_pressure_min
            VentilationProperty.IPAP.key -> data.ipap
            VentilationProperty.EPAP.key -> data.epap
            VentilationProperty.InspiratoryTime.key -> data.inspiratory_time
            VentilationProperty.RespiratoryFrequency.key -> data.respiratory_frequency
            VentilationProperty.RiseTime.key -> data.rise_time
            VentilationProperty.ITrigger.key -> data.i_trigger
            VentilationProperty.ETrigger.key -> data.e_trigger
            VentilationProperty.ItimeMax.key -> data.inspiratory_time_max
            VentilationProperty.ItimeMin.key -> data.inspiratory_time_min
            else -> it.value
        }
    }
}
