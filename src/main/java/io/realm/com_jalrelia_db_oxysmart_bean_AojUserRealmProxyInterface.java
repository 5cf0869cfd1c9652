/*
 * Declares Realm's get and set accessor pairs for a user: a long id, a name, and gender, age and
 * status stored as bytes, so age tops out at 127.
 */
package io.realm;

public interface com_jalrelia_db_oxysmart_bean_AojUserRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public byte realmGet$gender();
    public void realmSet$gender(byte value);
    public byte realmGet$age();
    public void realmSet$age(byte value);
    public byte realmGet$status();
    public void realmSet$status(byte value);
}
