/*
 * Holds one dated ventilator parameter reading with a mutable selection flag.
 */
package com.evvelor.jalrelia.history.ventilator

data class VentilatorParamItem(
    val date: String,
    val value: Float,
    val param: VentilatorParam,
    var isSelect: Boolean = false
)
