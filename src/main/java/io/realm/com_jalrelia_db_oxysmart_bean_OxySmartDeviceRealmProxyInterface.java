/*
 * Declares Realm's get and set accessor pairs for a device description in which every field is a
 * String: sn, hwV, fmV, btlV, protocolV, branchCode and name. No id field is declared.
 */
package io.realm;

public interface com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface {
    public String realmGet$sn();
    public void realmSet$sn(String value);
    public String realmGet$hwV();
    public void realmSet$hwV(String value);
    public String realmGet$fmV();
    public void realmSet$fmV(String value);
    public String realmGet$btlV();
    public void realmSet$btlV(String value);
    public String realmGet$protocolV();
    public void realmSet$protocolV(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
