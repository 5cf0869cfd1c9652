/*
 * Blood pressure monitor dashboard view model that only logs each realtime event and keeps no
 * state of its own.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class BpmDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        LogUtils.d("onReceiveRealtimeData")
    }
}
