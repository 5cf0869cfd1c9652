/*
 * Callback with no arguments whose call has no effect.
 */
package com.evvelor.jalrelia.dashboard.fragment

private object SubPc300UiBpSaved : () -> Unit {
    override final fun invoke() {
        // 无需处理
    }

}
