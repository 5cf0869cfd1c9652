package com.evvelor.jalrelia.dashboard.base

/**
 * Narrows BaseDashboardViewModel for fat dashboards, passing model through unchanged.
 */
abstract class BaseFatDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {

}
