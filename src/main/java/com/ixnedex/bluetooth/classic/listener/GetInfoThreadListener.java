/*
 * Result callback for a device-info request: success delivers the serial string, and failure
 * delivers one of the negative codes declared here.
 */
package com.ixnedex.bluetooth.classic.listener;

public interface GetInfoThreadListener {
    public final static byte ERR_CODE_NORMAL = (byte) -1;
    public final static byte ERR_CODE_TIMEOUT = (byte) -2;
    public final static byte ERR_CODE_BUSY = (byte) -3;
    public final static byte ERR_CODE_EXP = (byte) -4;

    public void onGetInfoSuccess(String sn);

    public void onGetInfoFailed(byte errCode);

}
