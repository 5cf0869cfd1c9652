/*
 * Encodes a file-read start request as 20 bytes: a 16-byte name field followed by a 4-byte offset.
 */
package com.evvelor.v2.ble.item;

import com.evvelor.v2.ble.protocol.Convertible;

public class FileReadStart implements Convertible {
    private String fileName;
    private int offset;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public byte[] convert2Data() {
        char[] chars = fileName.toCharArray();
        byte[] data = new byte[20];
        for (int i = 0; i < 16; i++) {
            if (i < chars.length) {
                // Keeps only each char's low 8 bits; names longer than 16 chars are cut and
                // shorter ones are zero-padded; fileName must be set.
                data[i] = (byte) chars[i];
            } else {
                data[i] = 0;
            }
        }
        // The offset is little-endian, e.g. 0x00012345 becomes 45 23 01 00.
        data[16] = (byte) (offset & 0xff);
        data[17] = (byte) (offset >> 8 & 0xff);
        data[18] = (byte) (offset >> 16 & 0xff);
        data[19] = (byte) (offset >> 24 & 0xff);
        return data;
    }
}
