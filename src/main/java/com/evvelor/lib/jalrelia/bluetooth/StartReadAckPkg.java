package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Parses the 12-byte reply to a start-read frame: 0x55, 0x00, 0xFF, package number, length 4,
 * the file size (little-endian, 4 bytes) and the CRC. On a failed check getCmd is non-zero and
 * getFileSize is -1.
 */
public class StartReadAckPkg {
    private byte cmd = -1;
    private int fileSize = -1;

    public StartReadAckPkg(byte[] buf) {
        if (buf == null || buf.length != BTConstant.COMMON_ACK_PKG_LENGTH) {
            LogTool.d("StartReadAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("StartReadAckPkg head error");
            return;
        }
        if ((buf[1] != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("StartReadAckPkg cmd word error");
            cmd = buf[1] != 0 ? buf[1] : (byte) -1;
            return;
        }
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("StartReadAckPkg CRC error");
            return;
        }
        cmd = buf[1];
        fileSize = (buf[7] & 0xFF) | (buf[8] & 0xFF) << 8 | (buf[9] & 0xFF) << 16 | (buf[10] & 0xFF) << 24;
    }

    public byte getCmd() {
        return cmd;
    }

    public int getFileSize() {
        return fileSize;
    }
}
