/*
 * Builds the fixed 8-byte real-time request with a three-byte header and a trailing CRC8.
 */
package com.evvelor.checkpod.ble;

import com.evvelor.ixnedex.utils.CRCUtils;

public class RealTimePkg {
    byte[] buf = new byte[8];

    public RealTimePkg(){
        buf[0] = (byte) 0xAA;
        buf[1] = (byte) 0x20;
        buf[2] = (byte) 0xDF;
        // The CRC is computed from the buffer while its last byte is still zero.
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
    }

    public byte[] getBuf(){
        // Returns the internal array itself, so changes by a caller alter this packet.
        return this.buf;
    }
}
