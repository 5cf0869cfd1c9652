/*
 * Invoked as a no-argument function, posts BpClickEvent(1014) to the default EventBus.
 */
package com.evvelor.bpw.fragment

import com.evvelor.bp.event.BpClickEvent
import org.greenrobot.eventbus.EventBus

/**
 * 发送 1014 点击事件
 */
internal object Bp1014ClickAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(BpClickEvent(1014))
    }
}
