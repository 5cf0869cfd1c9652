/*
 * Holds temperature readings for a dashboard view model built on the SpO2 base, and exposes value
 * and unit together as one observable pair.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvelor.jalrelia.dashboard.base.BaseSpo2DashboardViewModel

class OxySmartDashboardViewModel(model: Int) : BaseSpo2DashboardViewModel(model) {
    private val _tempData = MutableLiveData<Float>()
    val tempData: LiveData<Float> = _tempData
    private val _tempDataUnit = MutableLiveData<Int>()
    val tempDataUnit: LiveData<Int> = _tempDataUnit

    private val _tempPair = MutableLiveData<Pair<Float, Int>>()
    val tempPair: LiveData<Pair<Float, Int>> = _tempPair

    /**
     * Value and unit are set in one assignment, so tempPair observers never see a value paired
     * with an old unit; it uses value, so it must be called on the main thread.
     */
    fun changedTempDataValue(data: Float, unit: Int) {
        _tempPair.value = Pair(data, unit)
    }
}
