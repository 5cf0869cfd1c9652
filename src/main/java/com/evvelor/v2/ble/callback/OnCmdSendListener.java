/*
 * Single-method callback that is handed the raw bytes of a sent command.
 */
package com.evvelor.v2.ble.callback;

public interface OnCmdSendListener {
    public void OnCmdSend(byte[] array);
}
