/*
 * Single-method callback that receives a Throwable raised while sending a long command.
 */
package com.evvelor.v2.ble.callback;

public interface OnLongCmdSendError {
    public void OnLongCmdSendError(Throwable throwable);
}
