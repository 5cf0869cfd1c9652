/*
 * Single-method callback that is handed the raw bytes of a sent long command.
 */
package com.evvelor.v2.ble.callback;

public interface OnLongCmdSendListener {
    public void OnLongCmdSend(byte[] array);
}
