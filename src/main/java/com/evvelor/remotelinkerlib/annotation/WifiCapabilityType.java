/*
 * Three int constants, 1 to 3, enforced by lint through IntDef; source retention leaves only the
 * plain ints in compiled code.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({WifiCapabilityType.WIFI_CIPHER_WEP, WifiCapabilityType.WIFI_CIPHER_WPA, WifiCapabilityType.WIFI_CIPHER_NO_PASS})
@Retention(RetentionPolicy.SOURCE)
public @interface WifiCapabilityType {

    int WIFI_CIPHER_WEP = 1;
    int WIFI_CIPHER_WPA = 2;
    int WIFI_CIPHER_NO_PASS = 3;
}
