/*
 * Encodes a file-write start request as 24 bytes: the same 16-byte name field and little-endian
 * offset used for reads, followed by the file size.
 */
package com.evvelor.v2.ble.item;

import com.evvelor.v2.ble.protocol.Convertible;

public class FileWriteStart implements Convertible {
    private String fileName;
    private int offset;
    private int fileSize;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public byte[] convert2Data() {
        char[] chars = fileName.toCharArray();
        byte[] data = new byte[24];
        for (int i = 0; i < 16; i++) {
            if (i < chars.length) {
                // Each char is truncated to its low byte; names past 16 chars are cut, shorter
                // ones are zero-padded, and a null fileName throws.
                data[i] = (byte) chars[i];
            } else {
                data[i] = 0;
            }
        }
        data[16] = (byte) (offset & 0xff);
        data[17] = (byte) (offset >> 8 & 0xff);
        data[18] = (byte) (offset >> 16 & 0xff);
        data[19] = (byte) (offset >> 24 & 0xff);

        // The size follows the offset in the same little-endian order, e.g. 300 becomes 2C 01 00
        // 00.
        data[20] = (byte) (fileSize & 0xff);
        data[21] = (byte) (fileSize >> 8 & 0xff);
        data[22] = (byte) (fileSize >> 16 & 0xff);
        data[23] = (byte) (fileSize >> 24 & 0xff);
        return data;
    }
}
