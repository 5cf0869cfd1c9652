/*
 * Declares Realm's get and set accessor pairs for a temperature entry whose reading is held as
 * text in tempData.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$tempData();
    public void realmSet$tempData(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * The device is recorded as name and sn strings, not as a linked object.
     */
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
}
