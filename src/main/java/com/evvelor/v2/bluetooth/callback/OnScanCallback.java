package com.evvelor.v2.bluetooth.callback;

import com.polidea.rxandroidble2.RxBleClient;

/**
 * Passed to BleService.startBle, which hands it to BluetoothPresenter.startBleJobs. Both methods
 * are abstract, so every implementer must handle each state listed below.
 */
public interface OnScanCallback {
    /**
     * One of the states:<br/>
     * RxBleClient.State.READY READY = Requirements are met and it is possible to establish connections<br/>
     * RxBleClient.State.BLUETOOTH_NOT_AVAILABLE BLUETOOTH_NOT_AVAILABLE = No Bluetooth adapter is available<br/>
     * RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED LOCATION_PERMISSION_NOT_GRANTED = The Location permission has not been granted<br/>
     * RxBleClient.State.BLUETOOTH_NOT_ENABLED BLUETOOTH_NOT_ENABLED = The Bluetooth is disabled<br/>
     * RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED LOCATION_SERVICES_NOT_ENABLED = The Location Services are disabled
     *
     * @param state States required to be fulfilled for a successful scan
     */
    void onHandleScanPrepareState(RxBleClient.State state);
    void onReady();
}
