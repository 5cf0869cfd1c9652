/*
 * Declares the realmGet$/realmSet$ pairs for a stored device record, read and written through
 * Realm like the other model interfaces.
 */
package io.realm;

public interface com_jalrelia_db_bp_bean_BeDeviceRealmProxyInterface {
    public String realmGet$sn();
    public void realmSet$sn(String value);
    /**
     * snLen is a separate int column, so nothing here keeps it equal to the length of any stored
     * string; it changes only when its own setter is called.
     */
    public int realmGet$snLen();
    public void realmSet$snLen(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$hwV();
    public void realmSet$hwV(String value);
    public String realmGet$btlV();
    public void realmSet$btlV(String value);
    public String realmGet$fmV();
    public void realmSet$fmV(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    public int realmGet$protocolMaxLen();
    public void realmSet$protocolMaxLen(int value);
    public long realmGet$curTime();
    public void realmSet$curTime(long value);
    public String realmGet$protocolV();
    public void realmSet$protocolV(String value);
}
