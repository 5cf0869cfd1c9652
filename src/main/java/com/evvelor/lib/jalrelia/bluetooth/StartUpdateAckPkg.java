package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Parses a 12-byte reply that starts with 0x55. Failures are logged and leave a non-zero cmd.
 */
public class StartUpdateAckPkg {
    private byte cmd = -1;
    private byte errCode = -2;

    public StartUpdateAckPkg(byte[] buf) {
        if (buf.length != 12) {
            LogTool.d("startUpdateAck length error");
            return;
        }
        if (buf[0] != 0x55) {
            LogTool.d("startUpdateAck head error");
            return;
        }
        // cmd is stored before it is checked, so a rejected value is still returned.
        cmd = buf[1];
        if ((cmd != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("startUpdateAck cmd word error");
            return;
        }
        // A CRC mismatch is logged and rejects the reply.
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("startUpdateAck CRC error");
            cmd = -1;
        }
    }

    public byte getCmd() {
        return cmd;
    }

    /**
     * errCode is never assigned here, so this returns -2.
     */
    public byte getErrCode() {
        return errCode;
    }
}
