/*
 * Holds massage and heat settings as LiveData. The screen pushes changes through the four setters
 * and observes the read-only views, while real-time events are only logged.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class LemDashboardViewModel(model: Int): BaseDashboardViewModel(model)  {

    /**
     * Heat starts as false. The other three hold null until their setter is first called.
     */
    private val _heatMode = MutableLiveData<Boolean>().apply { value = false }
    private val _massageTime = MutableLiveData<Int>()
    private val _massageMode = MutableLiveData<Int>()
    private val _massageLevel = MutableLiveData<Int>()

    val heatMode: LiveData<Boolean> = _heatMode
    val massageTime: LiveData<Int> = _massageTime
    val massageMode: LiveData<Int> = _massageMode
    val massageLevel: LiveData<Int> = _massageLevel


    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        LogUtils.d("onReceiveRealtimeData")
    }

    /**
     * Each setter uses setValue, so it must run on the main thread. Observers are notified even
     * when the value is unchanged.
     */
    fun heatModeChanged(mode: Boolean) {
        _heatMode.value = mode
    }

    fun massageLevelChanged(level: Int) {
        _massageLevel.value = level
    }

    fun massageModeChanged(massageMode: Int) {
        _massageMode.value = massageMode
    }

    fun massageTimeChanged(time: Int) {
        _massageTime.value = time
    }

}
