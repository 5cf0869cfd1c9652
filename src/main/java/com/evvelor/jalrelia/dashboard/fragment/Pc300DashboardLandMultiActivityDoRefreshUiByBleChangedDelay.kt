/*
 * Waits one second, then asks LpBleUtil for info on the given model.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.lpble.LpBleUtil
import kotlinx.coroutines.delay

private suspend fun doRefreshUiByBleChangedDelay(model: Int) {
    delay(1000)
    LpBleUtil.getInfo(model)
}
