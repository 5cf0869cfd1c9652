/*
 * Reads a single flag character from the connected device's branch code.
 */
package com.evvelor.lib.jalrelia.utils;

import com.evvelor.lib.jalrelia.application.O2Constant;

public class CustUtils {

    /**
     * Returns the character at index 4, for example '5' for the branch code "12345678". With no
     * device it returns '0'; a null code or one shorter than five characters also gives '0',
     * through the caught exception.
     */
    public static char getMedCert() {
        try {
            if (O2Constant.sO2Device != null) {
                String branchCode = O2Constant.sO2Device.getBranchCode();
                return branchCode.charAt(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogTool.d("no branchCode");
        }

        return '0';
    }
}
