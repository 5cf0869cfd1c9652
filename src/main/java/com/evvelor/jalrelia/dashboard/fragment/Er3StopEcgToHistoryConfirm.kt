package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.lpble.LpBleUtil

/**
 * Same action as Er3StopEcgUnsavedConfirm, reading the current model at each call.
 */
internal class Er3StopEcgToHistoryConfirm(private val fragment: Er3DashboardFragment) : Function0<Unit> {
    override fun invoke() {
        LpBleUtil.stopEcg(fragment.appShareVM.curModel)
    }
}
