/*
 * Keeps two static FIFO byte buffers that share the class lock: ECG bytes are appended in chunks
 * by put and drained from the front by take, while heart-rate values are appended one byte at a
 * time by putHr and drained by takeHr. Every append or take builds a new array and replaces the
 * field, so a returned chunk is a separate array. clear empties both buffers.
 */
package com.evvelor.lib.vbeat.utils;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 数据缓存工具
 *
 */
public class DataCache {
    public static byte[] cacheEcgData = new byte[0];
    public static byte[] cacheHrData = new byte[0];

    public synchronized static void put(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        cacheEcgData = ArrayUtils.addAll(cacheEcgData, data);
    }

    /**
     * Returns null when volume is 0 or larger than the buffered length; for example, with 10 bytes
     * buffered, take(4) returns the first 4 and leaves 6.
     */
    public synchronized static byte[] take(int volume) {
        if (volume == 0 || volume > cacheEcgData.length) {
            return null;
        }
        byte[] targetData = new byte[volume];
        byte[] afterData = new byte[cacheEcgData.length - volume];
        System.arraycopy(cacheEcgData, 0, targetData, 0, volume);
        System.arraycopy(cacheEcgData, volume, afterData, 0, cacheEcgData.length - volume);
        cacheEcgData = afterData;
        return targetData;
    }

    public synchronized static int size() {
        return cacheEcgData.length;
    }

    /**
     * nullToEmpty on a fresh empty array yields an empty array.
     */
    public synchronized static void clear() {
        if (cacheEcgData.length > 0) {
            cacheEcgData = ArrayUtils.nullToEmpty(new byte[0]);
        }
        if (cacheHrData.length > 0) {
            cacheHrData = ArrayUtils.nullToEmpty(new byte[0]);
        }
    }

    public synchronized static void putHr(int data) {
        // The cast keeps only the low 8 bits, so 200 is stored as -56 and 300 as 44.
        cacheHrData = ArrayUtils.add(cacheHrData, (byte)data);
    }


    /**
     * Works like take on the heart-rate buffer.
     */
    public synchronized static byte[] takeHr(int volume) {
        if (volume == 0 || volume > cacheHrData.length) {
            return null;
        }
        byte[] targetData = new byte[volume];
        byte[] afterData = new byte[cacheHrData.length - volume];
        System.arraycopy(cacheHrData, 0, targetData, 0, volume);
        System.arraycopy(cacheHrData, volume, afterData, 0, cacheHrData.length - volume);
        cacheHrData = afterData;
        return targetData;
    }

    public synchronized static int hrSize() {
        return cacheHrData.length;
    }



}
