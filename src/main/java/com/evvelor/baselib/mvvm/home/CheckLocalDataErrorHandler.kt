/*
 * Holds a suspend run method that accepts a throwable and does nothing with it.
 */
package com.evvelor.baselib.mvvm.home

internal class CheckLocalDataErrorHandler {
    suspend fun run(e: Throwable) {
    }
}
