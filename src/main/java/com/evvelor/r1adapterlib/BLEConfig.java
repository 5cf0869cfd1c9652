/*
 * Plain holder for a BLE device name and serial number, each with its length, all kept as strings.
 */
package com.evvelor.r1adapterlib;

public class BLEConfig {
    public String   deviceNameLen = "";
    public String   deviceName    = "";
    public String   snLen         = "";
    public String   sn            = "";
}
