package com.evvelor.lib.duoek.utils;

import com.evvelor.v2.ble.item.BatteryInfo;

/**
 * The ECG wave buffers of the live screens. dataSrc is the ring buffer the view draws (maxIndex samples, in mV),
 * written from index onward. dataRec is a queue: receive appends to the end and draw removes from the front.
 * amp[ampKey] is the gain in mm per mV, mm2px the size of one pixel in mm.
 */
public class DataController {

    /** Heart rate from the real-time data, and the one read from the heart-rate GATT service. */
    public static int hr = 0;
    public static int hrGATT = 0;

    /** The battery state from the last real-time data. */
    public static BatteryInfo batteryInfo = new BatteryInfo();

    public static int maxIndex = 1;
    public static int index = 0;

    public static float mm2px = 0.1f;

    public static float[] amp = {5f, 10f, 20f};
    public static int ampKey = 1;

    public static float[] dataSrc = null;
    public static float[] dataRec = new float[0];

    public static synchronized void feed(float[] src) {
        if (null == src || src.length == 0 || dataSrc == null || dataSrc.length == 0) {
            return;
        }
        for (int i = 0; i < src.length; i++) {
            dataSrc[(index + i) % dataSrc.length] = src[i];
        }
        index = (index + src.length) % dataSrc.length;
    }

    public static synchronized void receive(float[] rec) {
        if (null == rec || rec.length == 0) {
            return;
        }
        float[] dataTmp = new float[dataRec.length + rec.length];
        System.arraycopy(dataRec, 0, dataTmp, 0, dataRec.length);
        System.arraycopy(rec, 0, dataTmp, dataRec.length, rec.length);
        dataRec = dataTmp;
    }

    /**
     * Takes len samples from the front of the queue; null when fewer are queued.
     */
    public static synchronized float[] draw(int len) {
        if (len <= 0 || len > dataRec.length) {
            return null;
        }
        float[] drawn = new float[len];
        float[] remain = new float[dataRec.length - len];
        System.arraycopy(dataRec, 0, drawn, 0, len);
        System.arraycopy(dataRec, len, remain, 0, dataRec.length - len);
        dataRec = remain;
        return drawn;
    }

    /**
     * Empties the queue and drops the drawn wave; the view allocates a new one of maxIndex samples.
     */
    public static synchronized void clear() {
        index = 0;
        dataSrc = null;
        dataRec = new float[0];
    }
}
