/*
 * A no-argument callback that does nothing when invoked.
 */
package com.evvelor.jalrelia.dashboard.fragment

/**
 * Pc300 实时回调（空实现）
 */
internal object Pc300RtEmptyCallback : Function0<Unit> {
    override fun invoke() {
    }
}
