/*
 * Mutable holder for device fields; each one starts as an empty string rather than null.
 */
package com.evvelor.baselib.common;

public class BaseLibCommonDeviceInfo{
    public String deviceName="";
    public String deviceSN="";
    public String branchCode="";
}
