/*
 * Click listener that passes 500 to the debouncing base class and posts BpClickEvent(1015) to the
 * default EventBus whenever that class calls onDebouncedClick.
 */
package com.evvelor.bpw.fragment

import android.view.View
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import org.greenrobot.eventbus.EventBus

/**
 * 防抖点击后发送 1015 点击事件
 */
class Bp1015DebouncedClickListener : DebouncedOnClickListener(500) {
    override fun onDebouncedClick(v: View) {
        EventBus.getDefault().post(BpClickEvent(1015))
    }
}
