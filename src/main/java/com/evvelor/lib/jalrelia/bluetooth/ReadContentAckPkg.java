/*
 * Decodes one read-content reply frame in the constructor; the getters then expose the result.
 * Each failed check logs and stops, leaving the later fields unset.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Parses a read-content reply: 0x55, 0x00, 0xFF, package number (little-endian), payload length
 * (little-endian), up to 512 payload bytes and the CRC. On a failed check getDataBuf is null.
 */
public class ReadContentAckPkg {
    /**
     * cmd stays -1 until the header is read; pkgNum stays -1 and dataBuf null until the CRC
     * passes.
     */
    private byte cmd = -1;
    private int pkgNum = -1;
    private byte[] dataBuf;

    public ReadContentAckPkg(byte[] buf) {
        if (buf == null || buf.length < BTConstant.READ_CONTENT_ACK_PKG_FRONT_LENGTH) {
            LogTool.d("ReadContentAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("ReadContentAckPkg head error");
            return;
        }
        if ((buf[1] != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("ReadContentAckPkg cmd word error");
            // A wrong command word keeps byte 1 as cmd, so the caller can see what the device
            // sent.
            cmd = buf[1];
            return;
        }
        // The last byte must equal CRCUtils.calCRC8 of the frame.
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("ReadContentAckPkg CRC error");
            return;
        }
        cmd = buf[1];
        // Little-endian: bytes 0x34, 0x12 give 0x1234 = 4660.
        pkgNum = (buf[3] & 0xFF) | (buf[4] & 0xFF) << 8;
        int length = (buf[5] & 0xFF) | (buf[6] & 0xFF) << 8;
        // A declared length too large for the frame leaves dataBuf null, although cmd and pkgNum
        // are already set.
        if (length > buf.length - BTConstant.READ_CONTENT_ACK_PKG_FRONT_LENGTH) {
            LogTool.d("ReadContentAckPkg data length error");
            return;
        }
        dataBuf = new byte[length];
        System.arraycopy(buf, 7, dataBuf, 0, length);
    }

    public byte getCmd() {
        return cmd;
    }

    public int getPkgNum() {
        return pkgNum;
    }

    public byte[] getDataBuf() {
        return dataBuf;
    }
}
