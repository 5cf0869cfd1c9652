/*
 * Blocks the calling thread in runBlocking until setWifiConfigBody finishes.
 */
package com.evvelor.ktble.ble

import com.evvelor.bpw.Config

import kotlinx.coroutines.runBlocking

fun KtBleService.setWifiConfigBocking(config: Config) {
    runBlocking {
        setWifiConfigBody(config)
    }
}
