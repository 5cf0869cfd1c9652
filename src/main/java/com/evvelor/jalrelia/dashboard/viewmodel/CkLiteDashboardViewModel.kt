package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class CkLiteDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    /**
     * Checkme Lite's realtime data is handled by its home view model; nothing is kept here.
     */
    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }
}
