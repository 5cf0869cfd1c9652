// Stand-in for the xtremeprog BLE SDK's BleGattCharacteristic (com.xtremeprog.sdk.ble): a GATT
// characteristic whose value the app sets before asking IBle to write it. It wraps Android's
// BluetoothGattCharacteristic.
package com.xtremeprog.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public class BleGattCharacteristic {

    private final BluetoothGattCharacteristic mCharacteristic;
    private byte[] mValue;

    BleGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        mCharacteristic = characteristic;
    }

    /** Sets the bytes that the next write request sends. */
    public boolean setValue(byte[] value) {
        mValue = value == null ? null : value.clone();
        return true;
    }

    byte[] getValue() {
        return mValue;
    }

    BluetoothGattCharacteristic getGattCharacteristic() {
        return mCharacteristic;
    }
}
