/*
 * Reports real-time data or a failure tagged by a type byte; both handlers default to doing
 * nothing.
 */
package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.item.RealtimeData;

public interface OnRealTimeCallback {
    default public void onRealTimeSuccess(RealtimeData realtimeData) {}
    default public void onRealTimeError(Throwable throwable, byte type) {}
}
