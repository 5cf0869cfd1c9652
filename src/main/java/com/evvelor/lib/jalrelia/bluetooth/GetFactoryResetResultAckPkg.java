/*
 * Checks a factory-reset result reply in order: length 12, a 0x55 head, byte 1 equal to 0 with
 * byte 2 equal to 0xFF, then the CRC8 in the last byte; the first failed check logs and stops.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Checks a 12-byte reply that starts with 0x55. Failures are logged; a wrong length, head or CRC
 * leaves cmd -1.
 */
public class GetFactoryResetResultAckPkg {

    private byte cmd = -1;
    private byte[] dataBuf;


    public GetFactoryResetResultAckPkg(byte[] buf) {
        if (buf.length != 12) {
            LogTool.d("GetFactoryResetResultAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("GetFactoryResetAckPkg head error");
            return;
        }
        // cmd takes byte 1 before that byte is checked, so a reply that fails the check reports
        // the received byte through getCmd.
        cmd = buf[1];
        if ((cmd != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("GetFactoryResetAckPkg cmd word error");
            return;
        }
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("GetFactoryResetAckPkg CRC error");
            cmd = -1;
        }
    }

    public byte[] getDataBuf() {
        return dataBuf;
    }

    public byte getCmd() {
        return cmd;
    }
}
