/*
 * Callback for a Bluetooth connection attempt: a success signal, or a failure with a negative code
 * and its cause.
 */
package com.ixnedex.bluetooth.classic.listener;

public interface BTConnectListener {
    public final static byte ERR_CODE_NORMAL = (byte) -1;
    public final static byte ERR_CODE_TIMEOUT = (byte) -2;
    /**
     * Here -3 means an exception, while the thread listeners use -3 for busy, so codes must not be
     * compared across interfaces.
     */
    public final static byte ERR_CODE_EXP = (byte) -3;

    public void onConnectFailed(byte errCode,Throwable e);

    public void onConnectSuccess();
}
