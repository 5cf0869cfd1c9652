/*
 * Declares the realmGet$/realmSet$ pairs for a stored scale device; deviceType is an int here but
 * a String in LescaleData, so linking the two needs a conversion.
 */
package io.realm;

public interface com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$sn();
    public void realmSet$sn(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$softwareVer();
    public void realmSet$softwareVer(String value);
}
