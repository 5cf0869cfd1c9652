/*
 * Empty base that passes model on to BaseDashboardViewModel.
 */
package com.evvelor.jalrelia.dashboard.base

abstract class BaseBloodSugarDashboardViewModel(model: Int): BaseDashboardViewModel(model) {
}
