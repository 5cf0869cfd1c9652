/*
 * Singleton no-argument callback whose invocation has no effect.
 */
package com.evvelor.baselib.mvvm.home

internal object DoReconnectDeviceCallback : () -> Unit {
    override fun invoke() {
    }
}
