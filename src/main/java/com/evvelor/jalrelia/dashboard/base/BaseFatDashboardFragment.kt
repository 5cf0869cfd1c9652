/*
 * Ties the dashboard fragment to BaseFatDashboardViewModel and holds shareMeasureState, one
 * companion value shared by every instance.
 */
package com.evvelor.jalrelia.dashboard.base

import androidx.databinding.ViewDataBinding

abstract class BaseFatDashboardFragment<B : ViewDataBinding, VM : BaseFatDashboardViewModel> :
    BaseDashboardFragment<B, VM>() {
    companion object {
        var shareMeasureState = 0
    }

    override fun onResume() {
        super.onResume()
    }
}
