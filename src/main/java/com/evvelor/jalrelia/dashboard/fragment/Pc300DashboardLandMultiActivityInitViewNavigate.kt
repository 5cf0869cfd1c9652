/*
 * Callable that opens the sub-device scan screen from the held activity, passing
 * LpBleUtil.subPc300GluModels as the models to list.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.fragment.app.FragmentActivity
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.utils.AppNavigateUtil

internal class InitViewNavigate(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        AppNavigateUtil.navigateScanSubDeviceActivity(
            activity,
            LpBleUtil.subPc300GluModels
        )
    }
}
