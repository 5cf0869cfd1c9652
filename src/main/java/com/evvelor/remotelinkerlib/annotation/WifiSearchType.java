/*
 * Three int constants, 1 to 3, that lint enforces through IntDef; only plain ints remain after
 * compilation.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({WifiSearchType.TIMEOUT, WifiSearchType.NO_WIFI_FOUND, WifiSearchType.WIFI_FOUND})
@Retention(RetentionPolicy.SOURCE)
public @interface WifiSearchType {

    int TIMEOUT = 1;
    int NO_WIFI_FOUND = 2;
    int WIFI_FOUND = 3;
}
