/*
 * Ventilator dashboard view model that relies on its base class and discards every realtime event
 * it receives.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class VentilatorDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        //Do nothing
    }
}
