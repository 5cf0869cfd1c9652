/*
 * Mutable event carrying one vibration switcher config, read and replaced through its getter and
 * setter; the config starts out null.
 */
package com.evvelor.lib.vbeat.event;

import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;

public class VibrationConfigEvent {
    VbVibrationSwitcherConfig config;

    public VbVibrationSwitcherConfig getConfig() {
        return config;
    }

    public void setConfig(VbVibrationSwitcherConfig config) {
        this.config = config;
    }
}
