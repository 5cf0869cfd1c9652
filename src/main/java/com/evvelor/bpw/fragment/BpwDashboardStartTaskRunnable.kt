/*
 * One shared Runnable instance whose run returns at once without any effect.
 */
package com.evvelor.bpw.fragment

internal object BpwDashboardStartTaskRunnable : Runnable {
    override fun run() {
        // No-op task.
    }
}
