/*
 * Notifies connection and disconnection of the BLE link; both handlers default to doing nothing.
 */
package com.evvelor.v2.ble.callback;

public interface OnBleConnectStateChangedListener {
    default public void onConnected() {}

    default public void onDisconnected() {}
}
