/*
 * Counts elapsed seconds on a main-thread coroutine and reports each count through onTick, guarded
 * by a small state machine. The timer must first be moved to READY by standby before start will
 * launch. After that, pause cancels the job but keeps the count, resume moves PAUSED to READY and
 * starts again, and reset stops the timer, zeroes the count and reports 0.
 */
package com.evvelor.measure.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class Timer(private val onTick: (Int) -> Unit) {
    private var job: Job? = null
    private var _time: Int = 0
    var canRecording: Boolean = false
    var startTimestamp: Long = 0 // 开始测量的时间
        private set
    var currentState: TimerState = TimerState.RESET
        private set

    fun getTime() = _time


    fun start(onStart: () -> Unit) {
        if (currentState != TimerState.READY)
            return
        if (job?.isActive == true)
            return
        // The loop ticks once per second, so the first report after a fresh start is 1. After
        // resume, counting continues from the paused value, but startTimestamp is overwritten by
        // each start.
        job = CoroutineScope(Dispatchers.Main).launch {
            currentState = TimerState.RUNNING
            startTimestamp = System.currentTimeMillis()
            onStart()
            while (isActive) {
                delay(1000)
                onTick(++_time)
            }
        }
    }

    fun standby(onReady: () -> Unit) {
        currentState = TimerState.READY
        onReady()
    }

    fun pause(onPause: () -> Unit) {
        if (currentState != TimerState.RUNNING)
            return
        job?.cancel()
        currentState = TimerState.PAUSED
        onPause()
    }

    // 在standby之后才能调用
    fun resume(onResume: () -> Unit) {
        if (currentState != TimerState.PAUSED)
            return
        currentState = TimerState.READY
        start(onResume)
    }

    fun reset(onReset: () -> Unit) {
        // pause acts only when the state is RUNNING, so a reset from any other state just clears
        // the fields.
        pause {}
        _time = 0
        currentState = TimerState.RESET
        startTimestamp = 0
        onTick(_time)
        onReset()
    }

    enum class TimerState { READY, RUNNING, PAUSED, RESET }
}
