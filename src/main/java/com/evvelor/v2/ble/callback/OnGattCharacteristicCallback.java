/*
 * Single-method callback signalling that GATT characteristics have been discovered.
 */
package com.evvelor.v2.ble.callback;

public interface OnGattCharacteristicCallback {
    public void onGattCharacteristicDiscovered();
}
