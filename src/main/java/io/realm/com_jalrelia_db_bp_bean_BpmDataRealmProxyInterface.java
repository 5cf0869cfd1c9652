/*
 * Declares the Realm getter and setter pairs for a reading record: an int storeId, sys, dia and pr
 * values, a note, a Date, a regularHrFlag byte, a String id, and read and delete flags.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_bp_bean_BpmDataRealmProxyInterface {

    public int realmGet$storeId();
    public void realmSet$storeId(int value);
    /**
     * userId is a single signed byte here, unlike the String userId of the other records in this
     * package, so it can only hold -128 to 127.
     */
    public byte realmGet$userId();
    public void realmSet$userId(byte value);
    public int realmGet$sys();
    public void realmSet$sys(int value);
    public int realmGet$dia();
    public void realmSet$dia(int value);
    public int realmGet$pr();
    public void realmSet$pr(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public byte realmGet$regularHrFlag();
    public void realmSet$regularHrFlag(byte value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
}
