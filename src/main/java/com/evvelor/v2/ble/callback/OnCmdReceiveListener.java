/*
 * Single-method callback that is handed the raw bytes of a received command.
 */
package com.evvelor.v2.ble.callback;

public interface OnCmdReceiveListener {
    public void onCmdReceive(byte[] array);
}
