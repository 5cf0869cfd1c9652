/*
 * Maps each ventilation mode to an integer code, a display label and the set of setting properties
 * visible in that mode; the codes run 0 to 4 and equal each constant's ordinal.
 */
package com.evvelor.baselib.data.ventilator

/**
 * visibleProperties is a var on a singleton enum constant, so reassigning it changes what every
 * caller sees for that mode.
 */
enum class VentilatorSetting(val mode: Int, val modeName: String, var visibleProperties: Set<VentilationProperty.Setting>) {
    CPAP(
        0, "CPAP", setOf(
            VentilationProperty.Pressure
        )
    ),

    /**
     * APAP shows a pressure range in place of CPAP's single pressure.
     */
    APAP(
        1, "APAP", setOf(
            VentilationProperty.PressureMax,
            VentilationProperty.PressureMin
        )
    ),

    S(
        2, "S", setOf(
            VentilationProperty.IPAP,
            VentilationProperty.EPAP,
            VentilationProperty.RiseTime,
            VentilationProperty.ITrigger,
            VentilationProperty.ETrigger,
            VentilationProperty.ETrigger,
            VentilationProperty.ItimeMax,
            VentilationProperty.ItimeMin
        )
    ),

    S_T(
        3, "S/T", setOf(
            VentilationProperty.IPAP,
            VentilationProperty.EPAP,
            VentilationProperty.RespiratoryFrequency,
            VentilationProperty.RiseTime,
            VentilationProperty.ITrigger,
            VentilationProperty.ETrigger,
            VentilationProperty.ETrigger,
            VentilationProperty.ItimeMax,
            VentilationProperty.ItimeMin
        )
    ),

    /**
     * T lists InspiratoryTime but neither trigger nor the ItimeMax and ItimeMin bounds that S and
     * S/T show.
     */
    T(
        4, "T", setOf(
            VentilationProperty.IPAP,
            VentilationProperty.EPAP,
            VentilationProperty.InspiratoryTime,
            VentilationProperty.RespiratoryFrequency,
            VentilationProperty.RiseTime
        )
    );
}
