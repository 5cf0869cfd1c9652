/*
 * Holds a suspend run method that takes a throwable and ignores it.
 */
package com.evvelor.baselib.mvvm.home

internal class CheckUpgradeInfoErrorHandler {
    suspend fun run(e: Throwable) {
    }
}
