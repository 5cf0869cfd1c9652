/*
 * Blocks the caller in runBlocking until SetConfigTimeout finishes its 3000 ms delay or the
 * listener cancels it.
 */
package com.evvelor.ktble.ble

import kotlinx.coroutines.runBlocking

class SetConfigRunner(
    private val switchState: Boolean,
    private val service: KtBleService
) {
    fun run() {
        runBlocking {
            SetConfigBlock(switchState, service).run(this)
        }
    }
}
