/*
 * Posts to the default EventBus either a status object as is or a new EventActionBus whose map is
 * null.
 */
@file:JvmName("EventActionKt")

package com.evvelor.r1adapterlib

fun postEvent(event: ConnectRemoteLinkerStatus) {
    org.greenrobot.eventbus.EventBus.getDefault().post(event)
}

fun postEvent(action: String) {
    val event = EventActionBus()
    event.action = action
    org.greenrobot.eventbus.EventBus.getDefault().post(event)
}
