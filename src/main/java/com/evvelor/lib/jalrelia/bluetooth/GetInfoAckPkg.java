package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * Parses the 520-byte reply to a get-info frame: a 7-byte header, 512 bytes of JSON text padded
 * with zeros, and the CRC. On a failed check getDataBufStr returns null.
 */
public class GetInfoAckPkg {
    private byte cmd = -1;
    private String dataBufStr;

    public GetInfoAckPkg(byte[] buf) {
        if (buf == null || buf.length != BTConstant.GET_INFO_ACK_PKG_LENGTH) {
            LogTool.d("GetInfoAckPkg length error");
            return;
        }
        if (buf[0] != (byte) 0x55) {
            LogTool.d("GetInfoAckPkg head error");
            return;
        }
        if ((buf[1] != 0) || (buf[2] != (byte) 0xFF)) {
            LogTool.d("GetInfoAckPkg cmd word error");
            cmd = buf[1];
            return;
        }
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("GetInfoAckPkg CRC error");
            return;
        }
        cmd = buf[1];
        int end = 7;
        while (end < buf.length - 1 && buf[end] != 0) {
            end++;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 7; i < end; i++) {
            sb.append((char) (buf[i] & 0xFF));
        }
        dataBufStr = sb.toString();
    }

    public byte getCmd() {
        return cmd;
    }

    public String getDataBufStr() {
        return dataBufStr;
    }
}
