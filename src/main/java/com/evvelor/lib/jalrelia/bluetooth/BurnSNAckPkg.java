package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.CRCUtils;
import com.xtremeprog.sdk.ble.LogUtils;

/**
 * SN 烧录的应答包
 *
 */

public class BurnSNAckPkg {
    private byte cmd = -1;

    /**
     * Checks for a 12-byte ack with head 0x55, cmd 0x00 followed by 0xFF, and a CRC8 in the last
     * byte. Failures are only logged; the object is still built, and cmd is -1 when any check
     * fails.
     */
    public BurnSNAckPkg(byte[] bytes) {
        if(bytes.length != BTConstant.COMMON_ACK_PKG_LENGTH) {
            LogUtils.d("ParaSyncAckPkg length error");
        } else if(bytes[0] != 0x55) {
            LogUtils.d("ParaSyncAckPkg head error");
        } else {
            this.cmd = bytes[1];

            if(this.cmd != 0x00
                    || bytes[2] != (byte) 0xFF) {
                LogUtils.d("ParaSyncAckPkg cmd word error");
                this.cmd = -1;
            } else if(bytes[bytes.length - 1] != CRCUtils.calCRC8(bytes)) {
                LogUtils.d("ParaSyncAckPkg CRC error");
                this.cmd = -1;
            }
        }
    }

    public byte getCmd() {
        return cmd;
    }

    /**
     * Always reports ACK_CMD_OK, whatever the packet held.
     */
    public byte getErrCode() {
        return BTConstant.ACK_CMD_OK;
    }
}
