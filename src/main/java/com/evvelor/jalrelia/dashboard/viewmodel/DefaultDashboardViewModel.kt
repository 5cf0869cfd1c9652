/*
 * Ignores realtime data, keeping only the behaviour of the base class.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class DefaultDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }
}
