/*
 * Declares the realmGet$/realmSet$ accessors for a single stored device reading, holding one value
 * per field, which Realm's proxy implements over the persisted object.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * spo2, pr, pi and lead are signed bytes covering -128 to 127, while temp uses a short
     * covering -32768 to 32767.
     */
    public byte realmGet$spo2();
    public void realmSet$spo2(byte value);
    public byte realmGet$pr();
    public void realmSet$pr(byte value);
    public short realmGet$temp();
    public void realmSet$temp(short value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public byte realmGet$pi();
    public void realmSet$pi(byte value);
    public byte realmGet$lead();
    public void realmSet$lead(byte value);
}
