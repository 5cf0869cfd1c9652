/*
 * Callback that stops ECG on the device model currently selected in the shared view model.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.lpble.LpBleUtil

internal class Er3StopEcgUnsavedConfirm(private val fragment: Er3DashboardFragment) : Function0<Unit> {
    override fun invoke() {
        LpBleUtil.stopEcg(fragment.appShareVM.curModel)
    }
}
