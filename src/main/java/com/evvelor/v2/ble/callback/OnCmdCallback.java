package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.protocol.RespPkg;

/**
 * Result of one command. A reply is delivered as a RespPkg; implementers that want the raw frame
 * override onSuccess instead, which the default onCmdSuccess hands the frame bytes to.
 */
public interface OnCmdCallback {
    default void onCmdSuccess(RespPkg respPkg) {
        onSuccess(respPkg.getBuf());
    }

    default void onSuccess(byte[] data) {}

    void onFailed(Throwable throwable, byte errNum);
}
