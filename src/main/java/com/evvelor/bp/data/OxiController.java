/*
 * Keeps two static int buffers guarded by the class lock. feed overwrites dataSrc as a ring
 * starting at index, receive appends to the dataRec queue, draw takes from its front, and clear
 * resets both. dataSrc starts empty, so feed stores nothing until dataSrc is given a non-empty
 * array.
 */
package com.evvelor.bp.data;

import android.util.Log;

import java.util.Arrays;

public class OxiController {

    public static int maxIndex = 1;
    public static int index = 0;

    public static int[] dataSrc = new int[0];
    public static int[] dataRec = new int[0];

    public static synchronized void feed(int[] src) {
        if (null == src || src.length == 0) {
            return;
        }
        Log.d("OxiController", "feed: is == " + Arrays.toString(src));
        //源数值;
        for (int i = 0; i < src.length; i++) {
            if (dataSrc.length == 0) {
                index = 0;
                return;
            }
            dataSrc[(index + i) % dataSrc.length] = src[i];
        }

        if (dataSrc.length == 0) {
            index = 0;
            return;
        }

        // Wraps the write position. For example, with length 5 and index 3, four values fill slots
        // 3, 4, 0 and 1 and leave index at 2.
        index = (index + src.length) % dataSrc.length;
        Log.d("OxiController", "feed: index == " + index);

    }

    public static synchronized void receive(int[] rec) {
        if (null == rec || rec.length == 0) {
            return;
        }
        // An empty array counts as -1. rec is appended only when dataSrc or rec holds a value of
        // -2 or less; otherwise dataSrc is filled with -1 and rec is dropped.
        int minSrc = Math.min(Arrays.stream(dataSrc).min().orElse(-1), Arrays.stream(rec).min().orElse(-1));
        if (minSrc > -2) {
            Arrays.fill(dataSrc, -1);
            return;
        }
        int[] dataTmp = new int[dataRec.length + rec.length];
        System.arraycopy(dataRec, 0, dataTmp, 0, dataRec.length);
        System.arraycopy(rec, 0, dataTmp, dataRec.length, rec.length);
        dataRec = dataTmp;

    }

    public static synchronized int[] draw(int len) {
        // Returns null for zero or for more than is queued; a negative len throws when the array
        // is allocated. With five values queued, draw(2) returns the first two and keeps three.
        if (len == 0 || len > dataRec.length) {
            return null;
        }

        int[] drawn = new int[len];
        int[] remain = new int[dataRec.length - len];

        System.arraycopy(dataRec, 0, drawn, 0, len);
        System.arraycopy(dataRec, len, remain, 0, dataRec.length - len);

        dataRec = remain;
        return drawn;

    }

    public static synchronized void clear() {
        index = 0;
        Arrays.fill(dataSrc, -1);
        dataRec = new int[0];

    }


}
