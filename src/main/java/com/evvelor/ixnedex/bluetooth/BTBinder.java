package com.evvelor.ixnedex.bluetooth;

import android.bluetooth.BluetoothDevice;

import org.json.JSONObject;

/**
 * What the screens ask of the bound device-link service (BleUtils over BLE, BTUtils over classic
 * Bluetooth). Every request answers through its listener; the answers arrive on the main thread.
 * One request runs at a time: a second one while another is still running fails with
 * ERR_CODE_BUSY.
 */
public interface BTBinder {

    /**
     * Opens the link to the device; onConnectSuccess once commands can be sent.
     */
    void interfaceConnect(BluetoothDevice device, BTConnectListener listener);

    /**
     * Asks the device for its information, handed back as the JSON text it sends.
     */
    void interfaceGetInfo(int timeout, GetInfoThreadListener listener);

    /**
     * Sends the given parameters (e.g. SetTIME) to the device.
     */
    void interfaceParaSync(JSONObject data, int timeout, ParaSyncThreadListener listener);

    /**
     * Reads one file of the device; timeout applies to each packet of the transfer.
     */
    void interfaceReadFile(String fileName, byte fileType, int timeout, ReadFileListener listener);
}
