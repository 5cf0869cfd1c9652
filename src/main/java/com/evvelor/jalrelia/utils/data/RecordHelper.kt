/*
 * Counts seconds of a recording on a one-second timer, advancing only while the given device model
 * is connected, and posts the count to an optional Handler.
 */
package com.evvelor.jalrelia.utils.data

import android.os.Handler
import android.os.Message
import com.evvelor.baselib.AppShareViewModel
import java.util.Timer
import java.util.TimerTask

object RecordHelper {
    var recordTime = 0
    private var recordTimer: Timer? = null
    private var recordTask: TimerTask? = null
    const val RECORD_TIME = 111
    /**
     * Any earlier timer is cancelled first so only one counts at a time. The count is not reset
     * here, so call `clear` first to start from zero.
     */
    fun addTimeTraceData(handler: Handler? = null, model: Int, appShareViewModel: AppShareViewModel) {
        cancelTimeTraceData()
        recordTimer = Timer()
        recordTask = object : TimerTask() {
            override fun run() {
                    // The count pauses while disconnected, but a message is still sent every tick.
                    if (appShareViewModel.isBleConnected(model)) recordTime++
                if (handler != null) {
                    val message = Message()
                    message.what = RECORD_TIME
                    message.obj = recordTime
                    // The Handler receives the current total under code 111.
                    handler.sendMessage(message)
                }
            }
        }
        recordTimer!!.scheduleAtFixedRate(recordTask!!, 5, 1000L)
    }

    fun cancelTimeTraceData() {
        recordTask?.cancel()
        recordTimer?.cancel()
    }

    fun clear() {
        recordTime = 0
    }
}
