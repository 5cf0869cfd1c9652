/*
 * Casts each realtime event to Er2RtData and publishes it on rtData for observers; a payload of
 * any other type makes the cast throw.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Er2RtData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class DuoekDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    val _rtData = MutableLiveData<Er2RtData>()
    var rtData: LiveData<Er2RtData> = _rtData
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        LogUtils.d("onReceiveRealtimeData")
        // Setting value requires the main thread.
        _rtData.value = event.data as Er2RtData
    }
}
