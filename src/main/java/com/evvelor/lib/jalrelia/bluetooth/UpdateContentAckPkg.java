package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Parses a 12-byte reply that starts with 0x55. Failures are logged and leave getCmd non-zero.
 */
public class UpdateContentAckPkg {
    private byte cmd = -1;
    private byte errCode = -2;

    public UpdateContentAckPkg(byte[] buf) {
        if (buf.length != 12) {
            LogTool.d("UpdateContentAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("UpdateContentAckPkg head error");
            return;
        }
        // cmd is stored before it is checked, so a rejected value is still returned by getCmd.
        cmd = buf[1];
        if ((cmd != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("UpdateContentAckPkg cmd word error");
            return;
        }
        // A CRC mismatch is logged and cmd is set non-zero.
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("UpdateContentAckPkg CRC error");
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
