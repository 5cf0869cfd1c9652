/*
 * Opens the scan screen for subPc300GluModels from the held activity when invoked as a plain
 * callback.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.fragment.app.FragmentActivity

import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.utils.AppNavigateUtil

internal class NavigateToScanSubDevice(
    private val activity: FragmentActivity
) : Function0<Unit> {
    override fun invoke() {
        AppNavigateUtil.navigateScanSubDeviceActivity(activity, LpBleUtil.subPc300GluModels)
    }
}
