/*
 * Declares Realm's get and set accessor pairs for a stored reading session: a long id, an int
 * status, a date, a note, a linked OxySmartDevice and two raw byte arrays.
 */
package io.realm;

import com.jalrelia.db.oxysmart.bean.OxySmartDevice;

import java.util.Date;

public interface com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public OxySmartDevice realmGet$device();
    public void realmSet$device(OxySmartDevice value);
    /**
     * Elements are signed, so a stored 200 reads back as -56 unless masked with & 0xFF.
     */
    public byte[] realmGet$spo2Array();
    public void realmSet$spo2Array(byte[] value);
    public byte[] realmGet$prArray();
    public void realmSet$prArray(byte[] value);
}
