/*
 * Declares Realm's get and set accessor pairs for a measurement record: spo2, spo2Pr, sys, dia and
 * pr values as ints, plus status, delStatus, a date, a note and a linked OxySmartDevice.
 */
package io.realm;

import com.jalrelia.db.oxysmart.bean.OxySmartDevice;

import java.util.Date;

public interface com_jalrelia_db_oxysmart_bean_PcRecordRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$spo2();
    public void realmSet$spo2(int value);
    public int realmGet$spo2Pr();
    public void realmSet$spo2Pr(int value);
    public int realmGet$sys();
    public void realmSet$sys(int value);
    public int realmGet$dia();
    public void realmSet$dia(int value);
    public int realmGet$pr();
    public void realmSet$pr(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$delStatus();
    public void realmSet$delStatus(int value);
    /**
     * Returns the linked OxySmartDevice object, the same type that the data-session interface
     * links to.
     */
    public OxySmartDevice realmGet$device();
    public void realmSet$device(OxySmartDevice value);
}
