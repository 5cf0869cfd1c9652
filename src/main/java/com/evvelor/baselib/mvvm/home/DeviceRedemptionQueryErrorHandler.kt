/*
 * Holds a suspend run method that receives a throwable and does nothing.
 */
package com.evvelor.baselib.mvvm.home

internal class DeviceRedemptionQueryErrorHandler {
    suspend fun run(e: Throwable) {
    }
}
