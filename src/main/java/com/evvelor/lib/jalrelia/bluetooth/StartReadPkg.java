/*
 * Builds a read-start frame carrying a file name of up to 30 chars; a null or longer name is
 * logged, and getBuf then returns null.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

public class StartReadPkg {
    private byte[] buf;

    public StartReadPkg(String dataFileName) {
        if (dataFileName == null || dataFileName.length() > 30) {
            LogTool.d("File name error");
            return;
        }
        // The frame has one spare byte: for "a.txt" it is 14 bytes, bytes 5–6 give 6, the name
        // fills bytes 7–11, byte 12 stays 0 and byte 13 is the CRC.
        buf = new byte[9 + dataFileName.length()];
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x03;
        buf[2] = (byte) 0xFC;
        buf[3] = 0x00;
        buf[4] = 0x00;
        buf[5] = (byte) (buf.length - 8);
        buf[6] = (byte) ((buf.length - 8) >> 8);
        char[] nameChars = dataFileName.toCharArray();
        for (int i = 0; i < nameChars.length; i++) {
            buf[i + 7] = (byte) nameChars[i];
        }
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }

}
