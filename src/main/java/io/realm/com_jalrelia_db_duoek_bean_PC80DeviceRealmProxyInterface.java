/*
 * Declares the Realm getter and setter pairs for stored device details. The fields are a long id,
 * a serial number, an int deviceType, a name, a MAC address, the hardwareVer, softwareVer and
 * algorithmV strings, and a branch code.
 */
package io.realm;

public interface com_jalrelia_db_duoek_bean_PC80DeviceRealmProxyInterface {

    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$sn();
    public void realmSet$sn(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    /**
     * The version fields are Strings, so they are kept as text rather than parsed numbers.
     */
    public String realmGet$hardwareVer();
    public void realmSet$hardwareVer(String value);
    public String realmGet$softwareVer();
    public void realmSet$softwareVer(String value);
    public String realmGet$algorithmV();
    public void realmSet$algorithmV(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
}
