/*
 * Stores the received device, even null, into the shared reference, then calls resetBabyStep; the
 * cast throws if homeVM is not a WlFatHomeViewModel.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import com.jalrelia.db.room.DeviceInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ResetBabyStepLambda(
    private val device : Ref.ObjectRef<DeviceInfo>,
    private val fragment : WlDashboardFragment,
) : Lambda<Unit>(1),(DeviceInfo?)-> Unit{
    override fun invoke(p1: DeviceInfo?) {
        device.element = p1
        (fragment.homeVM as WlFatHomeViewModel).resetBabyStep()
        return
    }

}
