/*
 * Process-wide mutable flags kept in a companion object and shared without synchronisation.
 */
package com.evvelor.checkpod.data

class GlobalData {
    companion object {
        var isConnecting: Boolean = false
        var isNeedUpdateRT: Boolean = false
        var adminMode = false
    }
}
