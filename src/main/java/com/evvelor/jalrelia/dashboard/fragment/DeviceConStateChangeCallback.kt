/*
 * Singleton Int callback whose invoke ignores the value and does nothing.
 */
package com.evvelor.jalrelia.dashboard.fragment

internal object DeviceConStateChangeCallback : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
