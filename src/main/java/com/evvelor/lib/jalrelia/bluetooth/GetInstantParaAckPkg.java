/*
 * Validates a 21-byte reply: its length, a 0x55 head, byte 1 equal to 0 with byte 2 equal to 0xFF,
 * and the CRC8 in the last byte. Only when every check passes does it copy the payload out for
 * getDataBuf.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

public class GetInstantParaAckPkg {

    private byte cmd;
    private byte[] dataBuf;


    public GetInstantParaAckPkg(byte[] buf) {
        if (buf.length != 21) {
            LogTool.d("GetInstantParaAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("GetInstantParaAckPkg head error");
            return;
        }
        cmd = buf[1];
        if ((cmd != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("GetInstantParaAckPkg cmd word error");
            return;
        }
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("GetInstantParaAckPkg CRC error");
            return;
        }
        // The 13 data bytes are reply bytes 7–19 and byte 20 is the CRC; on any failed check
        // dataBuf stays null.
        dataBuf = new byte[13];
        for (int i = 0; i < dataBuf.length; i++) {
            dataBuf[i] = buf[i + 7];
        }
    }

    public byte[] getDataBuf() {
        return dataBuf;
    }

    public byte getCmd() {
        return cmd;
    }
}
