/*
 * Decodes one received byte frame into readings and a wave sample array, and formats the readings
 * for display. The byte constructor reads header fields from bytes 0 to 6, a little-endian sample
 * count from bytes 10 and 11, and samples from byte 12 on. It then calls dealWithSpo2AndPr, so an
 * invalid spo2 or pr zeroes both.
 */
package com.evvelor.remotelinkerlib.data;

/**
 * LinkerWaveData
 */

public class RemoteLinkerWavedata {

    int spo2;
    int pr;
    private float mPi;
    private int state;

    private int battery;

    private int chargeState;

    byte[] content;

    int len;
    private long acceptTime = 0;

    public RemoteLinkerWavedata() {

    }

    /**
     * A frame that is null or under 12 bytes leaves every field at its default, so content and the
     * wave array stay null and acceptTime stays 0.
     */
    public RemoteLinkerWavedata(byte[] content) {
        if (content == null) {
            return;
        }
        if (content.length < 12) {
            return;
        }
        acceptTime = System.currentTimeMillis();
        // The caller's array is kept as is, without a copy, and getContent returns this same
        // reference.
        this.content = content;
        spo2 = (content[0] & 0xFF);
        // Little-endian 16-bit value: bytes 0x48, 0x00 give 72.
        pr = ((content[1] & 0xFF) + ((content[2] & 0xFF) << 8));
        battery = content[3] & 0xFF;
        chargeState = content[4] & 0xFF;
        // Stored in tenths: a byte of 25 gives 2.5.
        mPi = (content[5] & 0xFF) / 10f;
        state = (content[6] & 0xFF);
        len = ((content[10] & 0xFF) + ((content[11] & 0xFF) << 8));
        // Clamps the declared count to the bytes actually present after the header, so the loop
        // never reads past the array.
        if (len > content.length - 12) {
            len = content.length - 12;
        }
        mWaveData = new int[len];
        for (int i = 0; i < len; i++) {
            int data = content[i + 12] & 0xff;
            // a sample of 156 is replaced from its neighbouring samples
            if (data == 156) {
                if (i == 0) {
                    if (i + 12 + 1 < content.length) {
                        data = content[i + 12 + 1] & 0xff;
                    }
                } else if (i == len - 1) {
                    data = (content[i + 12 - 1] & 0xff);
                } else {
                    // Neighbours are read raw from the frame, so a neighbour that is itself 156 is
                    // used as 156; with neighbours 100 and 110 the sample becomes 105.
                    data = ((content[i + 12 - 1] & 0xff) + (content[i + 12 + 1] & 0xff)) / 2;
                }
            }
            mWaveData[i] = data;
        }
        dealWithSpo2AndPr();

    }

    /**
     * 这两个判断，按照了重合的判断 目前不做区分
     */

    public boolean isSpo2InvaildValue() {
        // spo2 comes from a masked byte in 0 to 255, so -1 can only arrive through setSpo2.
        if (spo2 == 0 || spo2 == 255 || spo2 == -1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPrInvaildValue() {
        if (pr == 0 || pr == -1 || pr == 65535) {
            return true;
        } else {
            return false;
        }
    }

    private void dealWithSpo2AndPr() {
        if (isSpo2InvaildValue()) {
            spo2 = 0;
        }
        if (isPrInvaildValue()) {
            pr = 0;
        }
        // After the two checks above, a zeroed value is itself invalid, so a frame with spo2 98
        // and pr 65535 ends with both at 0.
        if (isSpo2InvaildValue() || isPrInvaildValue()) {
            spo2 = 0;
            pr = 0;
        }
    }

    public String getSpo2UIString() {
        if (isSpo2InvaildValue()) {
            return "----";
        } else {
            return "" + spo2;
        }
    }

    public String getPrUIString() {
        if (isPrInvaildValue()) {
            return "----";
        } else {
            return "" + pr;
        }
    }

    private boolean isPiInvaildValue() {
        if (getPi() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getPiUIString() {
        if (isPiInvaildValue()) {
            return "----";
        } else {
            return "" + getPi();
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Get data
     */
    public byte[] getContent() {
        return content;
    }

    /** 血氧浓度. */
    public int getSpo2() {
        return spo2;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    /** 脉率. */
    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public int getLen() {
        return len;
    }

    private int[] mWaveData;

    public float getPi() {
        return mPi;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public long getAcceptTime() {
        return this.acceptTime;
    }

    /**
     * Get wave data
     */
    public int[] getWaveData() {
        return mWaveData;
    }

    public int getBattery() {
        return battery;
    }

    public int getChargeState() {
        return chargeState;
    }

}
