package com.evvelor.baselib.utils;

import java.nio.charset.StandardCharsets;

/**
 * Reads fields of a BLE advertisement (scan record): a list of entries, each a length byte, a
 * type byte and length - 1 bytes of data, ended by a zero length.
 */
public class ScanRecordUtil {

    private static final int TYPE_SHORT_NAME = 0x08;
    private static final int TYPE_COMPLETE_NAME = 0x09;

    /**
     * The advertised name: the complete local name, else the shortened one; null when the record
     * has neither.
     */
    public static String parseDeviceName(byte[] scanRecord) {
        if (scanRecord == null) return null;
        String shortName = null;
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + 1 >= scanRecord.length || i + length >= scanRecord.length + 1) break;
            int type = scanRecord[i + 1] & 0xFF;
            int start = i + 2;
            int end = Math.min(i + 1 + length, scanRecord.length);
            if (type == TYPE_COMPLETE_NAME && end > start) {
                return new String(scanRecord, start, end - start, StandardCharsets.UTF_8).trim();
            }
            if (type == TYPE_SHORT_NAME && end > start) {
                shortName = new String(scanRecord, start, end - start, StandardCharsets.UTF_8).trim();
            }
            i += length + 1;
        }
        return shortName;
    }
}
