package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Parses a 12-byte reply that starts with 0x55. A failed check is logged and getCmd then returns
 * a non-zero value.
 */
public class ParaSyncAckPkg {
    private byte cmd = -1;

    public ParaSyncAckPkg(byte[] buf) {
        if (buf == null || buf.length != BTConstant.COMMON_ACK_PKG_LENGTH) {
            LogTool.d("ParaSyncAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("ParaSyncAckPkg head error");
            return;
        }
        if ((buf[1] != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("ParaSyncAckPkg cmd word error");
            cmd = (buf[1] != 0) ? buf[1] : cmd;
            return;
        }
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("ParaSyncAckPkg CRC error");
            return;
        }
        cmd = buf[1];
    }

    public byte getCmd() {
        return cmd;
    }
}
