/*
 * Parses a received acknowledgement frame that carries a chunk of wave data. The constructor
 * checks the minimum size, the header byte, the command bytes and the trailing CRC8, then reads a
 * package number and a length-prefixed payload that starts at index 7. Any failed check returns
 * early and leaves the remaining fields at their defaults, such as a null data buffer and zero
 * length.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.NumUtils;

public class WaveAckPkg {
    private byte cmd = 0x01;
    private byte errCode = 0x00; //可以没有
    private int waveLength;
    private byte[] dataBuf;
    private int packageNo;

    public WaveAckPkg(byte[] buf) {
        if (buf.length < 7) {
            return;
        }
        if (buf[0] != 0x55) {
            LogTool.d("StartReadAckPkg head error");
            return;
        }

        // cmd is stored before it is checked, so a frame rejected here or later still reports its
        // own command byte through getCmd(), not the default 0x01.
        cmd = buf[1];
        if (cmd != 0x00 || buf[2] != (byte) 0xFF) {
            LogTool.d("StartReadAckPkg cmd word error");
            return;
        }
        if (buf[buf.length - 1] != CRCUtils.calCRC8(buf)) {
            LogTool.d("StartReadAckPkg CRC error");
            return;
        }
        packageNo = NumUtils.bbTos(buf[3], buf[4]);
        // 有效载荷的长度一定要加上 & 0xFF，否则1个byte可表示的最大为127
        int length = (buf[5] & 0xFF) | (buf[6] & 0xFF)<<8;
        // Bytes 0x2C, 0x01 give 300, which passes only when buf.length is at least 307; packageNo
        // is already set if this check fails.
        if (length > buf.length - 7) {
            LogTool.d("StartReadAckPkg length error");
            return;
        }
        waveLength = length;
        dataBuf = new byte[waveLength];
        System.arraycopy(buf, 7, dataBuf, 0, waveLength);
    }

    public byte getCmd() {
        return cmd;
    }

    public byte getErrCode() {
        return errCode;
    }

    public int getWaveLength() {
        return waveLength;
    }

    public byte[] getDataBuf() {
        return dataBuf;
    }

    public int getPackageNo() {
        return packageNo;
    }

}
