/*
 * Callback for a real-time BLE read: success delivers the parsed data, failure one of four
 * negative error codes.
 */
package com.evvelor.checkpod.ble;

import com.evvelor.checkpod.objs.BleRTData;

public interface RealTimeBleListener {
    byte ERR_CODE_NORMAL = -1;
    byte ERR_CODE_TIMEOUT = -2;
    byte ERR_CODE_BUSY = -3;
    byte ERR_CODE_EXP = -4;

    void onRealTimeBleSuccess(BleRTData realTimeData);
    void onRealTimeBleFailed(byte errorCode);
}
