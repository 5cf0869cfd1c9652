package com.evvelor.lib.aoj20a.data

class AojData {

    /**
     * Process-wide mutable state shared by all callers, with no synchronization.
     */
    companion object {
        //记录当前User ID
        var currentAojUseId = -1L
        //记录需要download user history
        var needWaitHistory = true

        var currentTempDeviceVersion = 0
    }
}
