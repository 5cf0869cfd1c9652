package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Parses a 12-byte reply that starts with 0x55. Failed checks are logged and leave a non-zero cmd.
 */
public class EndUpdateAckPkg {
    private byte cmd = -1;
    private byte errCode = -2;

    public EndUpdateAckPkg(byte[] buf) {
        if (buf.length != 12) {
            LogTool.d("EndUpdateAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("EndUpdateAckPkg head error");
            return;
        }
        // cmd is taken before it is validated, so after a cmd-word failure getCmd returns the
        // rejected value.
        cmd = buf[1];
        if ((cmd != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("EndUpdateAckPkg cmd word error");
            return;
        }
        // A CRC mismatch is logged and rejects the reply.
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("EndUpdateAckPkg CRC error");
            cmd = -1;
        }
    }

    public byte getCmd() {
        return cmd;
    }

    /**
     * Nothing in this class assigns errCode, so this always returns -2.
     */
    public byte getErrCode() {
        return errCode;
    }
}
