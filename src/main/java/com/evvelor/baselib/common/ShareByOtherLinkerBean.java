/*
 * Record of a linker that another user shared: share ids, a timestamp string, the sender's details
 * and the device fields, plus the inherited serial-based short name.
 */
package com.evvelor.baselib.common;

public class ShareByOtherLinkerBean extends NormalRemoteLinkerBean{
    public int id;
    public int linkId;
    public String shareAt;
    public int userFromId;
    public String userFromName;
    public String userFromEmail;
    public String deviceName;
    public String deviceSn;
    /**
     * Held as a long here, while MyLinkerBean holds branchCode as an int.
     */
    public long branchCode;

    /**
     * Leaves the numbers at zero and the strings null.
     */
    public ShareByOtherLinkerBean() {
    }

    public ShareByOtherLinkerBean(int id, int linkId, String shareAt, int userFromId, String userFromName, String userFromEmail, String deviceName, String deviceSn, long branchCode){
        this.id = id;
        this.linkId = linkId;
        this.shareAt = shareAt;
        this.userFromId = userFromId;
        this.userFromName = userFromName;
        this.userFromEmail = userFromEmail;
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.branchCode = branchCode;
    }

}
