/*
 * Single-method callback that receives a Throwable raised while receiving command data.
 */
package com.evvelor.v2.ble.callback;

public interface OnCmdReceiveError {
    public void onCmdReceiverError(Throwable throwable);
}
