/*
 * Base class for linker beans that gives a short display name taken from a serial number.
 */
package com.evvelor.baselib.common;

import com.blankj.utilcode.util.StringUtils;

public class NormalRemoteLinkerBean {

    /**
     * deviceName is ignored. For example, sn "ABC12345" gives "2345", while null, empty or "AB1"
     * comes back unchanged.
     */
    public String getProductName(String deviceName,String sn) {
        String productName;
        if (StringUtils.isEmpty(sn) || sn.length() < 4) {
            productName = sn;
        } else {
            productName = sn.substring(sn.length() - 4);
        }
        return productName;
    }
}
