/*
 * Requests device info for a model after suspending for one second.
 */
package com.evvelor.jalrelia.bind.fragment

import com.evvelor.lpble.LpBleUtil
import kotlinx.coroutines.delay

suspend fun getInfoAfterDelay(model: Int) {
    delay(1000)
    LpBleUtil.getInfo(model)
}
