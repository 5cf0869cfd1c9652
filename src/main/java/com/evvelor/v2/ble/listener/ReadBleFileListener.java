package com.evvelor.v2.ble.listener;

/**
 * Reports a file read's progress, its content on success, or an error code on failure
 * (-1 device error, -2 timeout, -3 busy, -4 exception).
 */
public interface ReadBleFileListener {
    void onBleReadPartFinished(String fileName, byte fileType, float percent);

    void onBleReadSuccess(String fileName, byte fileType, byte[] fileData);

    void onReadFailed(String fileName, byte fileType, byte errorCode);
}
