/*
 * Launches the five-second BP2W config timeout in this scope, then sends the get-config command
 * with a listener that can cancel it.
 */
package com.evvelor.ktble.ble

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.requestBp2wConfig(service: KtBleService){

    val done = Ref.BooleanRef()
    val timer = launch { bp2wConfigTimeout(done, service) }

    val cmd = KtBleCmd.BP2WifiCmd.getBp2wConfig()

    service.sendCmd(cmd, Bp2wConfigListener(service, done, timer))
}
