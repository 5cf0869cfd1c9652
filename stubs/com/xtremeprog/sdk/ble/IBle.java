// Stand-in for the xtremeprog BLE SDK's IBle (com.xtremeprog.sdk.ble): the handle the app gets from
// BleService to scan, connect and talk to a device. Written from the app's calls; results come back
// as the BleService broadcasts.
package com.xtremeprog.sdk.ble;

import java.util.UUID;

public interface IBle {

    /** True when a Bluetooth adapter exists and is switched on. */
    boolean adapterEnabled();

    /** Starts a LE scan; every device seen is broadcast as BLE_DEVICE_FOUND. */
    void startScan();

    void stopScan();

    /** Opens a GATT connection; BLE_GATT_CONNECTED, then BLE_SERVICE_DISCOVERED follow. */
    boolean requestConnect(String address);

    void disconnect(String address);

    /** The discovered service of a connected device, or null. */
    BleGattService getService(String address, UUID uuid);

    /** Switches notifications of the characteristic on (BLE_CHARACTERISTIC_NOTIFICATION when done). */
    boolean requestCharacteristicNotification(String address, BleGattCharacteristic characteristic);

    /** Writes the characteristic's current value (BLE_CHARACTERISTIC_WRITE when done). */
    boolean requestWriteCharacteristic(String address, BleGattCharacteristic characteristic, String remark);

    /** Asks for the link's RSSI (BLE_READ_RSSI with "RSSI" when done). */
    boolean readRssi(String address);
}
