/*
 * Declares realmGet$/realmSet$ accessors for a stored data record, implemented by Realm's proxy.
 * Raw samples and kick entries are held as byte arrays next to summary numbers.
 */
package io.realm;

public interface com_jalrelia_db_fetal_DataRecordRealmProxyInterface {
    public long realmGet$date();
    public void realmSet$date(long value);
    public byte[] realmGet$dataRecords();
    public void realmSet$dataRecords(byte[] value);
    /**
     * duration is a String while avgHr, minHr and maxHr are ints, so it cannot be summed or
     * compared numerically without parsing.
     */
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$dataFileName();
    public void realmSet$dataFileName(String value);
    public int realmGet$avgHr();
    public void realmSet$avgHr(int value);
    public int realmGet$minHr();
    public void realmSet$minHr(int value);
    public int realmGet$maxHr();
    public void realmSet$maxHr(int value);
    public String realmGet$soundFileName();
    public void realmSet$soundFileName(String value);
    /**
     * hasSound is stored separately from soundFileName, and nothing here keeps it in step with
     * whether a file name is set.
     */
    public boolean realmGet$hasSound();
    public void realmSet$hasSound(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public int realmGet$kicks();
    public void realmSet$kicks(int value);
    public byte[] realmGet$kickRecords();
    public void realmSet$kickRecords(byte[] value);
    public long realmGet$recordStartTime();
    public void realmSet$recordStartTime(long value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
}
