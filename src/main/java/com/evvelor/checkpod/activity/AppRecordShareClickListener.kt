/*
 * A click listener that drops taps within 500 ms of the previous one and posts ClickEvent(4) on
 * the default EventBus for its subscribers.
 */
package com.evvelor.checkpod.activity

import android.view.View

import com.evvelor.checkpod.event.ClickEvent
import com.evvelor.checkpod.widget.listener.DebouncedOnClickListener

import org.greenrobot.eventbus.EventBus

class AppRecordShareClickListener internal constructor() : DebouncedOnClickListener(500L) {
    override fun onDebouncedClick(v: View) {
        EventBus.getDefault().post(ClickEvent(4))
    }
}
