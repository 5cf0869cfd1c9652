package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.protocol.RespPkg;

/**
 * Result of one command. A reply is delivered as a RespPkg; implementers that want the raw frame
 * override onSuccess instead, which the default onCmdSuccess hands the frame bytes to. A failure
 * is delivered with the command it belongs to; implementers that don't need the command override
 * the two-argument onFailed, which the default three-argument one hands the failure to.
 */
public interface OnCmdCallback {
    default void onCmdSuccess(RespPkg respPkg) {
        onSuccess(respPkg.getBuf());
    }

    default void onSuccess(byte[] data) {}

    default void onFailed(byte cmd, Throwable throwable, byte errNum) {
        onFailed(throwable, errNum);
    }

    default void onFailed(Throwable throwable, byte errNum) {}
}
