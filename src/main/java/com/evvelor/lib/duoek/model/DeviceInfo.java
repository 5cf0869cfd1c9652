/*
 * Realm model of one device's identity, hardware, firmware and bootloader version strings,
 * protocol version and limits, serial number, and clock. The clock is a link to a separate
 * DeviceTime object, and the class also holds a byte array besides the parsed fields. Every member
 * is a plain field with a getter and setter; nothing is checked or derived, so values are stored
 * exactly as callers set them.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A connected device as the device reported it. The int id is the primary key, so each
 * stored DeviceInfo needs a distinct id.
 */
public class DeviceInfo extends RealmObject {

    /**
     * An int left unset is 0, so two DeviceInfo objects saved without calling setId collide on the
     * same key.
     */
    @PrimaryKey
    private int id;
    private String deviceName;
    private String deviceMacAddress;
    private String productTypeName;
    private String hwVersion;
    private String fwVersion;
    private String blVersion;
    private String branchCode;
    private int deviceType;
    private String protocolVersion;
    /**
     * A link to another Realm object rather than embedded fields; it may be null, and the
     * DeviceTime it points to is an object of its own.
     */
    private DeviceTime currentTime;
    /**
     * Kept as reported; nothing in this class enforces it on the byte arrays.
     */
    private int protocolDataMaxLen;
    /**
     * A signed byte: a length above 127 reads back negative unless masked with & 0xFF, e.g. 0x90
     * gives -112 rather than 144.
     */
    private byte snLength;
    private String serialNum;
    private byte[] data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    public void setDeviceMacAddress(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getBlVersion() {
        return blVersion;
    }

    public void setBlVersion(String blVersion) {
        this.blVersion = blVersion;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public DeviceTime getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(DeviceTime currentTime) {
        this.currentTime = currentTime;
    }

    public int getProtocolDataMaxLen() {
        return protocolDataMaxLen;
    }

    public void setProtocolDataMaxLen(int protocolDataMaxLen) {
        this.protocolDataMaxLen = protocolDataMaxLen;
    }

    public byte getSnLength() {
        return snLength;
    }

    public void setSnLength(byte snLength) {
        this.snLength = snLength;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
