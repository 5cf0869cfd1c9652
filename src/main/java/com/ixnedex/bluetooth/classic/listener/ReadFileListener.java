/*
 * Callbacks for reading a named file of a given type: partial progress as a float percent, the
 * content bytes on success, or a negative error code on failure.
 */
package com.ixnedex.bluetooth.classic.listener;

public interface ReadFileListener {
    public final static byte ERR_CODE_NORMAL = (byte) -1;
    public final static byte ERR_CODE_TIMEOUT = (byte) -2;
    public final static byte ERR_CODE_BUSY = (byte) -3;
    public final static byte ERR_CODE_EXP = (byte) -4;

    public void onReadSuccess(String name, byte type, byte[] content);

    public void onReadFailed(String name, byte type, byte errCode);

    public void onReadPartFinished(String name, byte type, float percent);
}
