/*
 * Shared string key constant whose value matches its own name.
 */
package com.evvelor.bpm.data

object Constant {
    const val CURRENT_BPM_USER = "CURRENT_BPM_USER"
}
