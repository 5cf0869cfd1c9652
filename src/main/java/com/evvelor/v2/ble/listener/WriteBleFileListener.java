/*
 * Callbacks for a BLE file write: progress per part, success, or failure with an error code.
 */
package com.evvelor.v2.ble.listener;

public interface WriteBleFileListener {
    void onBleWritePartFinished(String fileName, byte fileType, float progress);

    void onBleWriteSuccess(String fileName, byte fileType);

    void onBleWriteFailed(String fileName, byte fileType, byte errorCode);
}
