/*
 * Frames a JSONObject's text as one outgoing packet: header 0xAA, 0x16, 0xE9, the character count
 * in bytes 5–6, one byte per char, then a CRC8.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

import org.json.JSONObject;

public class ParaSyncPkg {
    private byte[] buf;

    public ParaSyncPkg(JSONObject jsonObject) {
        char[] paraChars = jsonObject.toString().toCharArray();
        LogTool.d(jsonObject.toString());
        buf = new byte[paraChars.length + 8];
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x16;
        buf[2] = (byte) 0xE9;
        buf[3] = (byte) 0x00;
        buf[4] = (byte) 0x00;
        // For example, {"a":1} has 7 chars, which gives a 15-byte frame with buf[5]=7; only the
        // low 16 bits of the count fit.
        buf[5] = (byte) (buf.length - 8);
        buf[6] = (byte) ((buf.length - 8) >> 8);
        for (int i = 0; i < paraChars.length; i++) {
            buf[i + 7] = (byte) paraChars[i];
        }
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf() {
        return buf;
    }

}
