/*
 * Holds a device serial with the expired-days and life-cycle values for filter cotton, face shield
 * and respiratory tubing, each null until set.
 */
package com.evvelor.baselib.data.ventilator

data class VentilatorConsumablesInfo(
    val deviceSn: String = "",
    var filterCottonExpiredDays: Int? = null,
    var filterCottonLifeCycle: Int? = null,
    var faceShieldExpiredDays: Int? = null,
    var faceShieldLifeCycle: Int? = null,
    var respiratoryTubingExpiredDays: Int? = null,
    var respiratoryTubingLifeCycle: Int? = null,
)
