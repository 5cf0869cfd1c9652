/*
 * Declares the Realm getter and setter pairs for stored device details. The fields are a MAC
 * address, an int type, a protocol version and maximum data length, and the fwVersion, blVersion
 * and hwVersion strings. They also include a product type name, a serial number with a separate
 * snLength, a branch code, raw data bytes, a DeviceTime link, a name and an int id.
 */
package io.realm;

import com.jalrelia.db.duoek.bean.DeviceTime;

public interface com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface {

    public String realmGet$deviceMacAddress();
    public void realmSet$deviceMacAddress(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$protocolVersion();
    public void realmSet$protocolVersion(String value);
    public int realmGet$protocolDataMaxLen();
    public void realmSet$protocolDataMaxLen(int value);
    public String realmGet$fwVersion();
    public void realmSet$fwVersion(String value);
    public String realmGet$blVersion();
    public void realmSet$blVersion(String value);
    public String realmGet$hwVersion();
    public void realmSet$hwVersion(String value);
    public String realmGet$productTypeName();
    public void realmSet$productTypeName(String value);
    public String realmGet$serialNum();
    public void realmSet$serialNum(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    /**
     * snLength is a signed byte stored apart from serialNum. Setting serialNum does not update it,
     * and it cannot hold values above 127.
     */
    public byte realmGet$snLength();
    public void realmSet$snLength(byte value);
    /**
     * data keeps raw bytes alongside the separate fields above. Each setter writes its column
     * alone, so the two forms can differ if only one is set.
     */
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
    /**
     * currentTime is a link to a separate DeviceTime object, so it is read and written as a whole
     * object.
     */
    public DeviceTime realmGet$currentTime();
    public void realmSet$currentTime(DeviceTime value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
