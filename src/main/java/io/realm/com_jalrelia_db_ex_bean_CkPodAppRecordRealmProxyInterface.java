/*
 * Declares realmGet$/realmSet$ pairs for a stored app record, through which Realm's proxy reads
 * and writes each field. The three per-sample series are kept as raw byte arrays rather than
 * lists.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public byte[] realmGet$spo2Array();
    public void realmSet$spo2Array(byte[] value);
    public byte[] realmGet$prArray();
    public void realmSet$prArray(byte[] value);
    public byte[] realmGet$tempArray();
    public void realmSet$tempArray(byte[] value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    /**
     * state is a signed Java byte, so a stored 200 reads back as -56 unless masked with & 0xFF.
     */
    public byte realmGet$state();
    public void realmSet$state(byte value);
    public String realmGet$note();
    public void realmSet$note(String value);
}
