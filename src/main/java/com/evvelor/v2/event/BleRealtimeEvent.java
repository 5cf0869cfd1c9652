/*
 * Event object that carries one RealtimeData value, supplied at construction and returned
 * unchanged by its getter.
 */
package com.evvelor.v2.event;

import com.evvelor.v2.ble.item.RealtimeData;

public class BleRealtimeEvent {
    RealtimeData realtimeData;

    public BleRealtimeEvent(RealtimeData realtimeData) {
        this.realtimeData = realtimeData;
    }

    public RealtimeData getRealtimeData() {
        return realtimeData;
    }
}
