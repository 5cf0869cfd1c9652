/*
 * Starts a factory reset: launches the ten-second timeout, logs the command bytes as hex, and
 * sends the command with a FactoryResetListener holding the shared flag and timer.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.util.toHex
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.runFactoryReset(service: KtBleService) {
    val done = Ref.BooleanRef()
    val timer = launch { factoryResetTimeout(done, service) }

    val cmd = KtBleCmd.factoryReset()
    Log.d("KtBleService", toHex(cmd))

    service.sendCmd(cmd, FactoryResetListener(service, done, timer))
}
