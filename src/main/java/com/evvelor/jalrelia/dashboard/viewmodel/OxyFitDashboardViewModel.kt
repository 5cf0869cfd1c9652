/*
 * SpO2 dashboard ViewModel for a model number, adding nothing to its base class.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.evvelor.jalrelia.dashboard.base.BaseSpo2DashboardViewModel

class OxyFitDashboardViewModel(model: Int): BaseSpo2DashboardViewModel(model) {

}
