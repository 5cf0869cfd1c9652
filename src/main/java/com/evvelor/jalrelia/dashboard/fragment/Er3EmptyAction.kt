/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.evvelor.jalrelia.dashboard.fragment

internal object Er3EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
