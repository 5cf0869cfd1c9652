/*
 * Turns a Bluetooth device name into a display product name, either by adding a brand prefix or by
 * substituting product names.
 */
package com.evvelor.baselib.constant;

public class BaseProductName {
    public static final String PRODUCT_NAME_IXNEDEX_EX = "Ixnedex EX";
    private final static String PRODUCT_NAME_SNOREO2 = "SnoreO2";
    private final static String BRAND_CHECKME = "Checkme";

    public static String getProductName(String bluetoothName) {
        // A null name throws here.
        String type = bluetoothName.split(" ")[0];
        // The first token is empty only when the name is empty or starts with a space; for
        // example, " O2" becomes "Checkme  O2" with two spaces.
        if (type.equals("")) {
            bluetoothName = BRAND_CHECKME + " " + bluetoothName;
        } else {
            bluetoothName = bluetoothName.replace("Ixnedex", PRODUCT_NAME_IXNEDEX_EX)
                    .replace("", PRODUCT_NAME_SNOREO2);
        }
        return bluetoothName;
    }
}
