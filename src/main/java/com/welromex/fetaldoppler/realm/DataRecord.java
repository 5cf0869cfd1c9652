/*
 * Realm-persisted record of one stored session, keyed by its date value. It holds a kick count, a
 * duration string, heart-rate average, maximum and minimum, the names of related data and sound
 * files, a note, read and sound flags, a device type, and raw byte arrays of data and kick
 * records.
 */
package com.welromex.fetaldoppler.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DataRecord extends RealmObject {

    /**
     * Plain int constants 0 to 2. Nothing in this class limits deviceType to these values.
     */
    public static final int AD51 = 0;
    public static final int VCOMIN = 1;
    public static final int P600L = 2;

    /**
     * Realm requires the primary key to be unique, so each stored record needs its own date value.
     */
    @PrimaryKey
    private long date;
    private int kicks;
    private String duration;
    private String dataFileName;
    private String soundFileName;
    private String note;
    /**
     * Stored by Realm as binary fields. Their layout is set by the code that writes them.
     */
    private byte[] dataRecords;
    private int avgHr;
    private int maxHr;
    private int minHr;
    private boolean isRead;
    private byte[] kickRecords;
    private boolean hasSound;
    private int deviceType;

    /**
     * Realm needs a public no-argument constructor. The note starts as an empty string, while the
     * other strings stay null until they are set.
     */
    public DataRecord() {
        this.note = "";
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getKicks() {
        return kicks;
    }

    public void setKicks(int kicks) {
        this.kicks = kicks;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDataFileName() {
        return dataFileName;
    }

    public void setDataFileName(String dataFileName) {
        this.dataFileName = dataFileName;
    }

    public String getSoundFileName() {
        return soundFileName;
    }

    public void setSoundFileName(String soundFileName) {
        this.soundFileName = soundFileName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public byte[] getDataRecords() {
        return dataRecords;
    }

    public void setDataRecords(byte[] dataRecords) {
        this.dataRecords = dataRecords;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Writes the isRead field, which isRead() returns.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public byte[] getKickRecords() {
        return kickRecords;
    }

    public void setKickRecords(byte[] kickRecords) {
        this.kickRecords = kickRecords;
    }

    public boolean isHasSound() {
        return hasSound;
    }

    public void setHasSound(boolean hasSound) {
        this.hasSound = hasSound;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
