// Stand-in for the xtremeprog BLE SDK's BleGattService (com.xtremeprog.sdk.ble): the service that
// IBle.getService returns. It wraps Android's BluetoothGattService.
package com.xtremeprog.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class BleGattService {

    private final BluetoothGattService mService;

    BleGattService(BluetoothGattService service) {
        mService = service;
    }

    /** The characteristic with this UUID, or null when the service has none. */
    public BleGattCharacteristic getCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic c = mService.getCharacteristic(uuid);
        return c == null ? null : new BleGattCharacteristic(c);
    }
}
