package com.evvelor.remotelinkerlib.event

/**
 * EventBus message of the realtime pages' timers: type is "STEP_1000_MS" or "STEP_500_MS".
 */
class RemoteLinkerEvent(val type: String)
