package com.evvelor.lpble.control

// No-op callback used when stopping the real-time task
private object StopRtTaskAction: () -> Unit {
    /**
     * Left empty so callers get a callback that does nothing.
     */
    override fun invoke() {

    }
}
