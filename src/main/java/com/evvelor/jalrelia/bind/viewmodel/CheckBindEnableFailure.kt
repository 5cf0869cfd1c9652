/*
 * Turns any thrown failure into a canBind call of false with no existing binding info.
 */
package com.evvelor.jalrelia.bind.viewmodel

import com.evvelor.baselib.data.device.DeviceBindInfoRes

internal class CheckBindEnableFailure(private val canBind: (enable: Boolean, exist: DeviceBindInfoRes?) -> Unit) {
    suspend operator fun invoke(exception: Throwable) {
        canBind.invoke(false, null)
    }
}
