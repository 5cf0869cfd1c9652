/*
 * Event object that carries one BatteryInfo, passed in when it is constructed and read through its
 * getter.
 */
package com.evvelor.v2.event;

import com.evvelor.v2.ble.item.BatteryInfo;

public class BleBatteryEvent {
    BatteryInfo batteryInfo;

    public BleBatteryEvent(BatteryInfo batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }
}
