package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class T31DashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    /**
     * The T31 thermometer talks through its own SDK (T31MainViewModel), so no realtime event
     * arrives here.
     */
    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }
}
