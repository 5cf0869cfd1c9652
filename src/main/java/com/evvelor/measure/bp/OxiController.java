/*
 * Holds pulse-wave state in static fields guarded by one class lock. The ring dataSrc is written
 * by feed, with index as the next slot, and is drawn by BeOxiView. The queue dataRec is appended
 * to by receive and consumed from the front by draw. -1 marks an empty ring slot, and clear resets
 * both.
 */
package com.evvelor.measure.bp;

import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;

public class OxiController {

    public static int index;

    public static int maxIndex = 1;

    public static int[] dataSrc = new int[0];

    public static int[] dataRec = new int[0];


    public static synchronized void feed(final int[] dataSrc)
    {
        if (dataSrc == null || dataSrc.length == 0) return;
        LogUtils.d("feed");

        for (int i = 0; i < dataSrc.length; i++)
        {

            if (OxiController.dataSrc.length == 0)
            {
                index = 0;
                return;
            }

            // The modulo wraps writes and keeps them in range even after the view swaps in a
            // shorter ring; with 228 slots, index 220 and 10 samples, slots 220–227 and 0–1 are
            // written and index becomes 2.
            OxiController.dataSrc[(index + i) % OxiController.dataSrc.length] = dataSrc[i];
        }

        if (OxiController.dataSrc.length == 0)
        {
            index = 0;
            return;
        }

        index = (index + dataSrc.length) % OxiController.dataSrc.length;
        LogUtils.d("feed  index", index);
        LogUtils.d("feed  dataSrc.length", OxiController.dataSrc.length);
    }


    public static synchronized void receive(int[] recData)
    {
        if (recData == null || recData.length == 0) return;


        int min = Arrays.stream(OxiController.dataSrc).min().orElse(-1);
        int min2 = Arrays.stream(recData).min().orElse(-1);
        min = Math.min(min, min2);
        LogUtils.d("脉搏波min", min);

        // If neither the ring nor the new batch holds a value of -2 or less, the ring is blanked
        // and the batch is dropped.
        if (min > -2) {
            Arrays.fill(OxiController.dataSrc, -1);
        } else {
            LogUtils.d("脉搏波min", min);

            int[] target = new int[dataRec.length + recData.length];
            System.arraycopy(dataRec, 0, target, 0, dataRec.length);
            System.arraycopy(recData, 0, target, dataRec.length, recData.length);

            dataRec = target;
        }


        LogUtils.d("脉搏波 size", dataRec.length);
    }


    public static synchronized int[] draw(int length)
    {
        // Returns null rather than a partial chunk when fewer than length samples are queued.
        if (length == 0 || length > dataRec.length) return null;

        int[] out = new int[length];
        int[] target2 = new int[dataRec.length-length];

        System.arraycopy(dataRec, 0, out, 0 , length);
        System.arraycopy(dataRec, length , target2, 0 , dataRec.length-length);

        dataRec = target2;

        return  out;
    }

    public static synchronized void clear()
    {
        index = 0;
        Arrays.fill(OxiController.dataSrc, -1);
        dataRec = new int[0];
    }

}
