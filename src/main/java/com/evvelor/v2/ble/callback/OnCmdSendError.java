/*
 * Single-method callback that receives a Throwable raised while sending a command.
 */
package com.evvelor.v2.ble.callback;

public interface OnCmdSendError {
    public void onCmdSendError(Throwable throwable);
}
