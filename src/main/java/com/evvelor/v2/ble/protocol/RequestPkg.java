package com.evvelor.v2.ble.protocol;

import com.evvelor.v2.utils.CRCUtils;

/**
 * Request frame: 0xA5, cmd, ~cmd, package type 0, package number, data length (16 bits, low byte
 * first), data, CRC8 of everything before it. Set the fields, then build() makes the buffer.
 */
public class RequestPkg {
    private byte cmd;
    private byte pkgNo;
    private byte[] data = new byte[0];
    private byte[] buf;

    public RequestPkg setCmd(byte cmd) {
        this.cmd = cmd;
        return this;
    }

    public RequestPkg setPkgNo(byte pkgNo) {
        this.pkgNo = pkgNo;
        return this;
    }

    /**
     * A null data array is sent as an empty payload.
     */
    public RequestPkg setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
        return this;
    }

    public RequestPkg build() {
        buf = new byte[8 + data.length];
        buf[0] = (byte) 0xA5;
        buf[1] = cmd;
        buf[2] = (byte) ~cmd;
        buf[3] = 0;
        buf[4] = pkgNo;
        buf[5] = (byte) (data.length & 0xff);
        buf[6] = (byte) ((data.length >> 8) & 0xff);
        System.arraycopy(data, 0, buf, 7, data.length);
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
        return this;
    }

    public byte[] getBuf() {
        return buf;
    }
}
