/*
 * Converts one user record between its little-endian layout and Java fields. The reading
 * constructor walks a cursor through the fixed 81 bytes and hands the rest to Icon. getDataBytes
 * writes the same fields back at the same offsets into a buffer of FIXED_LEN plus the icon.
 * getLength tells a list reader where the next user starts, so it must match what the constructor
 * consumed.
 */
package com.welsanex.blepro.ble.data;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One user of the BP2 Wi-Fi user list (little-endian): aid (4), uid (4), first name (32, UTF-8,
 * zero padded), name (32), birthday (4: year (2), month, day), height in 0.1 cm (2), weight in
 * 0.1 kg (2), gender (1, 0 male, 1 female), then the name icon.
 */
public class LeBp2wUserInfo {
    /**
     * 4 + 4 + 32 + 32 + 4 + 2 + 2 + 1 = 81 bytes come before the icon.
     */
    public static final int FIXED_LEN = 4 + 4 + 32 + 32 + 4 + 2 + 2 + 1;

    private int aid;
    private int uid;
    private String fName = "";
    private String name = "";
    private String birthday = "0-0-0";
    private float height;
    private float weight;
    private int gender;
    private Icon icon = new Icon();

    public LeBp2wUserInfo() {
    }

    /** Reads one user from the bytes at start; getLength tells how many bytes it took. */
    public LeBp2wUserInfo(byte[] bytes, int start) {
        int i = start;
        aid = intLE(bytes, i, 4);
        i += 4;
        uid = intLE(bytes, i, 4);
        i += 4;
        fName = text(bytes, i, 32);
        i += 32;
        name = text(bytes, i, 32);
        i += 32;
        // birthday becomes text such as 1990-5-7, without zero padding. getDataBytes parses this
        // form back into year, month and day.
        birthday = intLE(bytes, i, 2) + "-" + (bytes[i + 2] & 0xFF) + "-" + (bytes[i + 3] & 0xFF);
        i += 4;
        // Height and weight come in tenths: a raw value of 1755 gives 175.5.
        height = intLE(bytes, i, 2) / 10f;
        i += 2;
        weight = intLE(bytes, i, 2) / 10f;
        i += 2;
        gender = bytes[i] & 0xFF;
        i += 1;
        icon = new Icon(bytes, i);
    }

    /**
     * Reads count bytes little-endian into an int: 0x34 then 0x12 give 0x1234. With count 4, the
     * top byte lands in the sign bit, so large values come out negative.
     */
    private static int intLE(byte[] b, int from, int count) {
        int v = 0;
        for (int k = 0; k < count; k++) {
            v |= (b[from + k] & 0xFF) << (8 * k);
        }
        return v;
    }

    /**
     * Stops at the first zero byte or after count bytes. A name that fills all 32 bytes therefore
     * has no terminator and is still read whole.
     */
    private static String text(byte[] b, int from, int count) {
        int end = from;
        while (end < from + count && b[end] != 0) end++;
        return new String(b, from, end - from, StandardCharsets.UTF_8);
    }

    /**
     * Writes the low count bytes of value, lowest first. Any higher bytes are dropped.
     */
    private static void putLE(byte[] b, int from, int value, int count) {
        for (int k = 0; k < count; k++) {
            b[from + k] = (byte) (value >> (8 * k));
        }
    }

    /**
     * Text longer than count bytes is cut at count bytes. Shorter text leaves the rest of the slot
     * zero from the new array, and text() stops reading at that zero.
     */
    private static void putText(byte[] b, int from, String s, int count) {
        byte[] t = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(t, 0, b, from, Math.min(t.length, count));
    }

    /**
     * FIXED_LEN plus the icon's 6 header bytes and its data. LeBp2wUserList adds this to its read
     * position.
     */
    public int getLength() {
        return FIXED_LEN + icon.getLength();
    }

    /**
     * Builds the record in one array of FIXED_LEN plus the icon length, writing each field at the
     * same offset the reading constructor uses.
     */
    public byte[] getDataBytes() {
        byte[] iconBytes = icon.getDataBytes();
        byte[] data = new byte[FIXED_LEN + iconBytes.length];
        int i = 0;
        putLE(data, i, aid, 4);
        i += 4;
        putLE(data, i, uid, 4);
        i += 4;
        putText(data, i, fName, 32);
        i += 32;
        putText(data, i, name, 32);
        i += 32;
        // A null birthday, or one that does not split into exactly three numbers, is written as
        // year, month and day 0.
        String[] parts = birthday == null ? new String[0] : birthday.split("-");
        int year = 0, month = 0, day = 0;
        try {
            if (parts.length == 3) {
                year = Integer.parseInt(parts[0].trim());
                month = Integer.parseInt(parts[1].trim());
                day = Integer.parseInt(parts[2].trim());
            }
        } catch (NumberFormatException e) {
            year = 0;
            month = 0;
            day = 0;
        }
        putLE(data, i, year, 2);
        data[i + 2] = (byte) month;
        data[i + 3] = (byte) day;
        i += 4;
        // Rounds back to tenths, so 175.5 becomes 1755. Only the low 2 bytes are kept by putLE.
        putLE(data, i, Math.round(height * 10), 2);
        i += 2;
        putLE(data, i, Math.round(weight * 10), 2);
        i += 2;
        data[i] = (byte) gender;
        i += 1;
        System.arraycopy(iconBytes, 0, data, i, iconBytes.length);
        return data;
    }

    public int getAid() { return aid; }
    public void setAid(int aid) { this.aid = aid; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getFName() { return fName; }
    public void setFName(String fName) { this.fName = fName; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public float getWeight() { return weight; }
    public void setWeight(float weight) { this.weight = weight; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public Icon getIcon() { return icon; }
    public void setIcon(Icon icon) { this.icon = icon; }

    @Override
    public String toString() {
        return "LeBp2wUserInfo{aid=" + aid + ", uid=" + uid + ", name=" + name + ", birthday=" + birthday
                + ", height=" + height + ", weight=" + weight + ", gender=" + gender + "}";
    }

    /** The name drawn as a bitmap: width (2), height (2), data length (2), data. */
    public static class Icon {
        public int width;
        public int height;
        private byte[] icon = new byte[0];

        public Icon() {
        }

        public Icon(byte[] bytes, int start) {
            width = intLE(bytes, start, 2);
            height = intLE(bytes, start + 2, 2);
            int len = intLE(bytes, start + 4, 2);
            // end is capped at the buffer size, so a length field larger than the remaining bytes
            // yields a shorter icon. getLength then reports fewer bytes than the field claimed.
            int end = Math.min(start + 6 + len, bytes.length);
            icon = Arrays.copyOfRange(bytes, start + 6, end);
        }

        public byte[] getIcon() { return icon; }
        public void setIcon(byte[] icon) { this.icon = icon == null ? new byte[0] : icon; }

        public int getLength() {
            return 6 + icon.length;
        }

        public byte[] getDataBytes() {
            byte[] data = new byte[6 + icon.length];
            putLE(data, 0, width, 2);
            putLE(data, 2, height, 2);
            putLE(data, 4, icon.length, 2);
            System.arraycopy(icon, 0, data, 6, icon.length);
            return data;
        }
    }
}
