/*
 * Linker record with an id, a name, a serial and an integer branch code, plus the inherited
 * serial-based short name.
 */
package com.evvelor.baselib.common;

public class MyLinkerBean extends NormalRemoteLinkerBean{
    public int id;
    public String deviceName;
    public String sn;
    public int branchCode;

    /**
     * Leaves the int fields at zero and the strings null.
     */
    public MyLinkerBean() {
    }

    public MyLinkerBean(int id, String deviceName, String sn, int branchCode) {
        this.id = id;
        this.deviceName = deviceName;
        this.sn = sn;
        this.branchCode = branchCode;
    }
}
