/*
 * Exposes the latest temperature realtime reading as read-only LiveData: each realtime event's
 * payload is cast and published to observers.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class AojDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    private val _rtData = MutableLiveData<Aoj20aBleResponse.TempRtData>()
    val rtData: LiveData<Aoj20aBleResponse.TempRtData>
        get() = _rtData

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        LogUtils.d("onReceiveRealtimeData")
        // The cast expects the payload to be a TempRtData, and assigning value must happen on the
        // main thread.
        _rtData.value = event.data as Aoj20aBleResponse.TempRtData
    }
}
