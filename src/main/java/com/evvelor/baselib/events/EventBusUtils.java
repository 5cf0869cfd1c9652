/*
 * Static helpers around the default EventBus. The isRegistered checks make repeated register or
 * unregister calls for one subscriber do nothing.
 */
package com.evvelor.baselib.events;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus; register only subscribers that are not registered yet.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            // EventBus throws if one subscriber is registered twice.
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
