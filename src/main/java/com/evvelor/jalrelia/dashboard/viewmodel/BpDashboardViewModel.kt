/*
 * Blood pressure dashboard view model that adds nothing to its base class.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.evvelor.jalrelia.dashboard.base.BaseBpDashboardViewModel

class BpDashboardViewModel(model: Int) : BaseBpDashboardViewModel(model) {
}
