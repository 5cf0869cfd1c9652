package com.evvelor.v2.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble2.scan.ScanResult;

/**
 * Every callback has an empty default, so implementers override only what they need; unhandled
 * scan errors are ignored.
 */
public interface OnDeviceScanResult {
    /**
     *  Bluetooth devices found
     * @param bluetoothDevice For Bluetooth bluetoothDevice infos.
     */
    default void onDeviceFound(BluetoothDevice bluetoothDevice) {
    }


    /**
     *  BLE device found
     * @param bleScanResult Scan result of the found BLE device.
     */
    default void onBleDeviceFound(ScanResult bleScanResult) {
    }

    /**
     * Data exceptions handling.
     * @param throwable Data exceptions information.
     */
    default void onDeviceScanError(Throwable throwable){

    }


}
