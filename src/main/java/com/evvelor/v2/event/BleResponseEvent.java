/*
 * Event object that carries one RespPkg response, set when constructed and exposed through
 * getResp.
 */
package com.evvelor.v2.event;

import com.evvelor.v2.ble.protocol.RespPkg;

public class BleResponseEvent {
    RespPkg resp;

    public BleResponseEvent(RespPkg resp) {
        this.resp = resp;
    }

    public RespPkg getResp() {
        return resp;
    }
}
