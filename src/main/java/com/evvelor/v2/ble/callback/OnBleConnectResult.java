/*
 * Reports a BLE connection success, which implementers must handle, or an error, which is ignored
 * by default.
 */
package com.evvelor.v2.ble.callback;

public interface OnBleConnectResult {
    public void onBleConnected();
    default public void onBleConnectedError(Throwable throwable) {}
}
