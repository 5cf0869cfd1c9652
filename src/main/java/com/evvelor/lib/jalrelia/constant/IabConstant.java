/*
 * Defines subscription product ids and maps each to a period number.
 */
package com.evvelor.lib.jalrelia.constant;

public class IabConstant {
    public static final String IAB_A_MONTH = "vm_month_1";
    public static final String IAB_A_SEAZON = "vm_month_3";
    public static final String IAB_A_YEAR = "vm_one_year";

    /**
     * Returns 1, 6 or 12 for the three known ids and 0 for any other id. A null id throws
     * NullPointerException from the string switch.
     */
    public static int getPeroidFromProductId(String productId) {
        switch (productId) {
            case IabConstant.IAB_A_MONTH:
                return 1;
            case IabConstant.IAB_A_SEAZON:
                return 6;
            case IabConstant.IAB_A_YEAR:
                return 12;
        }
        return 0;
    }
}
