package com.evvelor.v2.ble.protocol;

import java.util.Arrays;

/**
 * Reply frame, same layout as a request: 0xA5, cmd, ~cmd, package type (1 = normal reply,
 * negative = error), package number, data length (16 bits, low byte first), data, CRC8.
 * The data is cut to the bytes present when the frame is shorter than its length says.
 */
public class RespPkg {
    private final byte[] buf;
    private byte cmd;
    private byte _cmd;
    private byte pkgType;
    private byte pkgNo;
    private int len;
    private byte[] data = new byte[0];
    private byte crc8;

    public RespPkg(byte[] buf) {
        this.buf = buf == null ? new byte[0] : buf;
        if (this.buf.length < 8) {
            return;
        }
        cmd = this.buf[1];
        _cmd = this.buf[2];
        pkgType = this.buf[3];
        pkgNo = this.buf[4];
        len = (this.buf[5] & 0xff) + ((this.buf[6] & 0xff) << 8);
        int end = Math.min(7 + len, this.buf.length - 1);
        data = Arrays.copyOfRange(this.buf, 7, Math.max(7, end));
        crc8 = this.buf[this.buf.length - 1];
    }

    public byte[] getBuf() {
        return buf;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte get_cmd() {
        return _cmd;
    }

    public byte getPkgType() {
        return pkgType;
    }

    public byte getPkgNo() {
        return pkgNo;
    }

    public int getLen() {
        return len;
    }

    public byte[] getData() {
        return data;
    }

    public byte getCrc8() {
        return crc8;
    }
}
