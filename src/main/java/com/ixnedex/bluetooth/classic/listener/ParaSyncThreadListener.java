/*
 * Result callback for a parameter sync that reports success or a negative failure code; the code
 * values match those of GetInfoThreadListener.
 */
package com.ixnedex.bluetooth.classic.listener;

public interface ParaSyncThreadListener {
    public final static byte ERR_CODE_NORMAL = (byte) -1;
    public final static byte ERR_CODE_TIMEOUT = (byte) -2;
    public final static byte ERR_CODE_BUSY = (byte) -3;
    public final static byte ERR_CODE_EXP = (byte) -4;

    public void onParaSyncSuccess();

    public void onParaSyncFailed(byte errCode);
}
