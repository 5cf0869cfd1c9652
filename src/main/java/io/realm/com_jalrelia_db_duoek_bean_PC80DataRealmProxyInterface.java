/*
 * Declares the Realm getter and setter pairs for a stored ECG record. It holds a long id, a result
 * code and message, hr, ecgLength with the ecgData bytes, a status, and year through second as
 * separate ints. It also holds a long createdTime, a remark, uploaded, uploading and deleted
 * flags, and a filterMode.
 */
package io.realm;

public interface com_jalrelia_db_duoek_bean_PC80DataRealmProxyInterface {

    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$result();
    public void realmSet$result(int value);
    public String realmGet$resultMess();
    public void realmSet$resultMess(String value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    /**
     * ecgLength is stored apart from ecgData, so setting the array does not update it.
     */
    public int realmGet$ecgLength();
    public void realmSet$ecgLength(int value);
    public byte[] realmGet$ecgData();
    public void realmSet$ecgData(byte[] value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * The six date parts are independent int columns and are separate from createdTime. Nothing
     * here checks that they form a valid date.
     */
    public int realmGet$year();
    public void realmSet$year(int value);
    public int realmGet$month();
    public void realmSet$month(int value);
    public int realmGet$day();
    public void realmSet$day(int value);
    public int realmGet$hour();
    public void realmSet$hour(int value);
    public int realmGet$minute();
    public void realmSet$minute(int value);
    public int realmGet$second();
    public void realmSet$second(int value);
    public long realmGet$createdTime();
    public void realmSet$createdTime(long value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    /**
     * uploaded and uploading are separate booleans, and these accessors do not keep them
     * exclusive.
     */
    public boolean realmGet$uploaded();
    public void realmSet$uploaded(boolean value);
    public boolean realmGet$uploading();
    public void realmSet$uploading(boolean value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public int realmGet$filterMode();
    public void realmSet$filterMode(int value);
}
