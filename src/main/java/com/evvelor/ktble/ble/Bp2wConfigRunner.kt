/*
 * Blocks the calling thread in runBlocking until the config exchange's timeout coroutine finishes
 * or is cancelled.
 */
package com.evvelor.ktble.ble

import com.evvelor.bpw.Bp2wConfig
import kotlinx.coroutines.runBlocking

class Bp2wConfigRunner(
    private val config: Bp2wConfig,
    private val service: KtBleService
) {
    fun run() {
        runBlocking {
            Bp2wConfigBlock(config, service).run(this)
        }
    }
}
