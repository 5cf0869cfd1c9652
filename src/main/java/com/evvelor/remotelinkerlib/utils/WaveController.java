/*
 * Holds shared static wave state in two buffers. dataSrc is a fixed-length ring that feed writes
 * at index and RemoteLinkerOxiView reads. dataRec is a growing queue: receive appends to it and
 * draw removes from its front.
 */
package com.evvelor.remotelinkerlib.utils;

import com.evvelor.baselib.utils.LogUtils;

public class WaveController {
    public static int[] defaultIs = {121, 121, 121, 121, 121};
    public static int maxIndex;
    public static int index;
    public static int[] dataSrc;
    public static int[] dataRec = new int[0];

    public static void iniDataSrc(int len){
        dataSrc = new int[len];
        for (int i = 0; i < len; i++){
            // -1 marks slots never written, and the view does not join such a slot to the point
            // before it.
            dataSrc[i] = -1;
        }
    }

    public static void feed(int[] data){
        if(data == null){
            data = defaultIs;
        }
        if(dataSrc == null) {
            LogUtils.wtf("feed  dataSrc");
            iniDataSrc(maxIndex);
        }
        if(dataSrc.length == 0){
            return;
        }
        // Writes wrap around the ring: with length 5, index 3 and four values, slots 3, 4, 0 and 1
        // are written and index becomes 2.
        for(int i = 0; i < data.length; i++){
            dataSrc[(index + i) % dataSrc.length] = data[i];
        }
        index = (index + data.length) % dataSrc.length;
    }

    public static synchronized void receive(int[] data){
        if(data == null || data.length == 0){
            return;
        }
        int[] tmp = new int[dataRec.length + data.length];
        System.arraycopy(dataRec, 0, tmp, 0, dataRec.length);
        System.arraycopy(data, 0, tmp, dataRec.length, data.length);
        dataRec = tmp;
    }

    public static synchronized int[] draw(int count){
        // Returns null rather than a partial chunk when fewer than count values are queued, and
        // also for a count of 0.
        if(count == 0 || count > dataRec.length){
            return null;
        }
        int[] res = new int[count];
        int[] tmp = new int[dataRec.length - count];
        System.arraycopy(dataRec, 0, res, 0, count);
        System.arraycopy(dataRec, count, tmp, 0, dataRec.length - count);
        dataRec = tmp;
        return res;
    }

    public static synchronized void clear(){
        index = 0;
        dataRec = new int[0];
        dataSrc = null;
    }
}
