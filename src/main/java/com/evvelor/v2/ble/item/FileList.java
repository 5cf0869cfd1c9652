/*
 * Parses a file-list payload: a count byte followed by 16-byte name slots, trimmed into strings.
 */
package com.evvelor.v2.ble.item;

import java.util.Arrays;
import java.util.List;

public class FileList {
    private byte fileNum;
    private String[] fileNames;

    public FileList(byte[] data) {
        fileNum = data[0];
        // Caps the count at the slots present and rounds a partial last slot up, so 21 bytes give
        // 2 slots; a negative count byte gives 0.
        int count = Math.max(0, Math.min(fileNum, (data.length - 1 + 15) / 16));
        fileNames = new String[count];
        for (int i = 0; i < count; i++) {
            // copyOfRange zero-fills a partial slot, and trim strips those zeros.
            byte[] name = Arrays.copyOfRange(data, 1 + i * 16, 1 + (i + 1) * 16);
            fileNames[i] = new String(name).trim();
        }

    }

    public byte getFileNum() {
        return fileNum;
    }

    public String[] getFileNames() {
        return fileNames;
    }

    public List<String> listFileName() {
        return Arrays.asList(fileNames);
    }
}
