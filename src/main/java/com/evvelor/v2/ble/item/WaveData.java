/*
 * Decodes a waveform payload: a little-endian 16-bit sample count, then 2-byte samples scaled to
 * floats.
 */
package com.evvelor.v2.ble.item;

import org.apache.commons.lang3.ArrayUtils;

public class WaveData {
    private float[] datas;
    private int size;
    private byte[] bytes;

    public WaveData(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            // Null or too-short input leaves datas and bytes null and size 0.
            return;
        }

        this.bytes = ArrayUtils.clone(bytes);
        size = ((bytes[0] & 0xff) + ((bytes[1] & 0xff)<<8));
        int length = bytes.length;
        // Limits the count to the complete sample pairs present, e.g. a header of 100 with 10
        // bytes yields 4.
        size = Math.min(size, (length - 2) / 2);
        datas = new float[size];
        for (int i = 0; i < size; i++) {
            datas[i] = byteTomV(bytes[i * 2 + 2], bytes[i * 2 + 3]);
        }
    }

    public float[] getDatas() {
        return datas;
    }

    public int getSize() {
        return size;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    private float byteTomV(byte b1, byte b2) {
        if (b1 == (byte) 0xff && b2 == (byte) 0x7f) {
            return 0;
        }
        // The high byte is sign-extended, so each sample is a signed 16-bit value before scaling.
        return (float) ((b1 & 0xff | (b2 << 8)) * 1806.3000000000002 / 732119.04);
    }
}
