/*
 * Adds a lazily created wave-sample IntArray LiveData and an Int LiveData, pbSpoValue, seeded with
 * 79.
 */
package com.evvelor.jalrelia.dashboard.base

import androidx.lifecycle.MutableLiveData

abstract class BaseSpo2DashboardViewModel(model: Int) : BaseOxyDashboardViewModel(model) {
    val waveDataSrc: MutableLiveData<IntArray> by lazy {
        MutableLiveData()
    }

    val pbSpoValue = MutableLiveData<Int>().apply {
        value = 79
    }


}
